package unnamed;

import android.content.res.Resources;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.foundation.text.selection.SelectionState;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsSortKt;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;

import java.util.List;

/**
 * Holds no target. The kind alone picks which function is applied to the argument.
 */
public final class SaverSelector implements ValueCallback {
    public final byte kind;

    /**
     * Kinds 0 to 28 select their own case. Any other value falls to the default, which reads a
     * resource flag.
     */
    public SaverSelector(byte b) {
        this.kind = b;
    }

    // Each kind adapts one single-argument lambda to the shared callback type.
    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                return SaversKt.U(obj);
            case 1:
                return Savers_androidKt.f(obj);
            case 2:
                return Savers_androidKt.b(obj);
            case 3:
                return Savers_androidKt.j(obj);
            case 4:
                return Savers_androidKt.a(obj);
            case 5:
                return Savers_androidKt.h(obj);
            case 6:
                // The argument must be an Integer, or the cast throws.
                return ScrollState.d((Integer) obj);
            case 7:
                return SegmentedButtonKt.j((SemanticsPropertyReceiver) obj);
            case 8:
                return SelectableGroupKt.a((SemanticsPropertyReceiver) obj);
            case 9:
                return SelectionMagnifierKt.b((Offset) obj);
            case 10:
                return SelectionMagnifierKt.d((AnimationVector2D) obj);
            case 11:
                return SelectionManager.q((Selectable) obj);
            case 12:
                return SelectionRegistrarImpl.a((Long) obj);
            case 13:
                return SelectionState.a((List) obj);
            case 14:
                return SemanticsSortKt.e((SemanticsNode) obj);
            case 15:
                // Needs no call: true only for a null argument.
                return Boolean.valueOf(obj == null);
            case 16:
                return SheetDefaultsKt.b((SheetValue) obj);
            case 17:
                return SheetState.a((SheetValue) obj);
            case 18:
                return SheetState.e((SheetValue) obj);
            case 19:
                return SnapshotKt.a((SnapshotIdSet) obj);
            case 20:
                return SuspendAnimationKt.f((AnimationScope) obj);
            case 21:
                return SuspendAnimationKt.i((AnimationScope) obj);
            case 22:
                return SuspendAnimationKt.b((AnimationScope) obj);
            case 23:
                return SwipeToDismissBoxKt.a((SwipeToDismissBoxValue) obj);
            case 24:
                return SwipeToDismissBoxKt.g((SwipeToDismissBoxValue) obj);
            case 25:
                return SwipeToDismissBoxKt.d((SwipeToDismissBoxValue) obj);
            case 26:
                return SwipeToDismissBoxState.a((SwipeToDismissBoxValue) obj);
            case 27:
                // Kinds 27, 28 and the default all expect a Resources argument.
                return ThemeDetector.isNightMode((Resources) obj);
            case 28:
                return ThemeDetector.readAlternateResourceFlag((Resources) obj);
            default:
                return ThemeDetector.readResourceFlag((Resources) obj);
        }
    }
}
