/*
 * A one-argument callback that forwards a captured target and two flags to one of two library
 * functions. Kind 0 goes to a selection handle's semantics setup with an OffsetProvider; any other
 * kind goes to swipe-to-dismiss anchor setup with an IntSize.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;

public final class DualModeLambda implements UnaryFunction {
    public final Object target;

    public final boolean flag1;

    public final boolean flag2;

    public final byte kind;

    public DualModeLambda(Object target, boolean flag1, boolean flag2, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    @Override
    public final Object invoke(Object obj) {
        // target must hold the type that matches kind, and obj the receiver that branch expects; a
        // mismatch fails with ClassCastException.
        switch (kind) {
            case 0:
                OffsetProvider offsetProvider = (OffsetProvider) target;
                return LibraryLambdas.call(AndroidSelectionHandles_androidKt.class, "SelectionHandle_wLIcFTc$lambda$0$0", offsetProvider, flag1, flag2, (SemanticsPropertyReceiver) obj);
            default:
                IntSize intSize = (IntSize) target;
                return LibraryLambdas.call(SwipeToDismissBoxKt.class, "SwipeToDismissBox$lambda$11$lambda$10$lambda$9$lambda$8", intSize,
 flag1, flag2, (DraggableAnchorsConfig) obj);
        }
    }

}
