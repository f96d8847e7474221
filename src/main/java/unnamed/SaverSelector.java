/*
 * Packs thirty one-argument functions into one ValueCallback, with the kind byte given at
 * construction picking which one runs. Most pass the argument alone to a named library lambda
 * through LibraryLambdas.call. Their owners include text style savers, scroll and selection
 * savers, semantics setup, sheet and swipe-to-dismiss lambdas, animation lambdas and
 * SystemBarStyle factories. Kind 15 is worked out inline as a null test.
 */
package unnamed;

import android.content.res.Resources;

import androidx.activity.SystemBarStyle;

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

public final class SaverSelector implements ValueCallback {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have explicit cases, and any other byte,
     * negatives included, runs the SystemBarStyle light lambda.
     */
    public final byte kind;

    /**
     * No captured value is stored, so each branch depends only on its argument.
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
                // Kinds 0 to 5 pass obj on without a cast here.
                return LibraryLambdas.call(SaversKt.class, "TextDirectionSaver$lambda$1", obj);
            case 1:
                return LibraryLambdas.call(Savers_androidKt.class, "TextMotionLinearitySaver$lambda$1", obj);
            case 2:
                return LibraryLambdas.call(Savers_androidKt.class, "PlatformParagraphStyleSaver$lambda$1", obj);
            case 3:
                return LibraryLambdas.call(Savers_androidKt.class, "emojiSupportMatchSaver$lambda$1", obj);
            case 4:
                return LibraryLambdas.call(Savers_androidKt.class, "LineBreakSaver$lambda$1", obj);
            case 5:
                return LibraryLambdas.call(Savers_androidKt.class, "TextMotionSaver$lambda$1", obj);
            case 6:
                // Kinds 6 to 14 and 16 onward cast obj first, so a wrong argument type fails with
                // ClassCastException before the library lambda is reached.
                return LibraryLambdas.call(ScrollState.class, "Saver$lambda$1", (Integer) obj);
            case 7:
                return LibraryLambdas.call(SegmentedButtonKt.class, "SegmentedButton$lambda$4$lambda$3", (SemanticsPropertyReceiver) obj);
            case 8:
                return LibraryLambdas.call(SelectableGroupKt.class, "selectableGroup$lambda$0", (SemanticsPropertyReceiver) obj);
            case 9:
                // Kinds 9 and 10 take an Offset and an AnimationVector2D, the two sides of
                // UnspecifiedSafeOffsetVectorConverter.
                return LibraryLambdas.call(SelectionMagnifierKt.class, "UnspecifiedSafeOffsetVectorConverter$lambda$0", (Offset) obj);
            case 10:
                return LibraryLambdas.call(SelectionMagnifierKt.class, "UnspecifiedSafeOffsetVectorConverter$lambda$1", (AnimationVector2D) obj);
            case 11:
                return LibraryLambdas.call(SelectionManager.class, "updateSubSelections$lambda$0", (Selectable) obj);
            case 12:
                return LibraryLambdas.call(SelectionRegistrarImpl.class, "Saver$lambda$1", (Long) obj);
            case 13:
                return LibraryLambdas.call(SelectionState.class, "Saver$lambda$1", (List) obj);
            case 14:
                return LibraryLambdas.call(SemanticsSortKt.class, "sortByGeometryGroupings$lambda$0", (SemanticsNode) obj);
            case 15:
                // Kind 15 returns TRUE only for a null argument, so invoke(null) gives true and
                // invoke("x") gives false.
                return Boolean.valueOf(obj == null);
            case 16:
                return LibraryLambdas.call(SheetDefaultsKt.class, "rememberSheetState_AGcomas$lambda$3$lambda$2", (SheetValue) obj);
            case 17:
                return LibraryLambdas.call(SheetState.class, "_init_$lambda$0", (SheetValue) obj);
            case 18:
                return LibraryLambdas.call(SheetState.class, "_init_$lambda$7", (SheetValue) obj);
            case 19:
                return LibraryLambdas.call(SnapshotKt.class, "emptyLambda$lambda$0", (SnapshotIdSet) obj);
            case 20:
                // Kinds 20 to 22 each take an AnimationScope and choose between the animateDecay,
                // animateTo and animate lambdas.
                return LibraryLambdas.call(SuspendAnimationKt.class, "animateDecay$lambda$1", (AnimationScope) obj);
            case 21:
                return LibraryLambdas.call(SuspendAnimationKt.class, "animateTo$lambda$0", (AnimationScope) obj);
            case 22:
                return LibraryLambdas.call(SuspendAnimationKt.class, "animate$lambda$2", (AnimationScope) obj);
            case 23:
                return LibraryLambdas.call(SwipeToDismissBoxKt.class, "SwipeToDismissBox$lambda$15$lambda$14", (SwipeToDismissBoxValue) obj);
            case 24:
                return LibraryLambdas.call(SwipeToDismissBoxKt.class, "rememberSwipeToDismissBoxState$lambda$3$lambda$2", (SwipeToDismissBoxValue) obj);
            case 25:
                return LibraryLambdas.call(SwipeToDismissBoxKt.class, "SwipeToDismissBox$lambda$7$lambda$6", (SwipeToDismissBoxValue) obj);
            case 26:
                return LibraryLambdas.call(SwipeToDismissBoxState.class, "_init_$lambda$0", (SwipeToDismissBoxValue) obj);
            case 27:
                // Kinds 27 and 28 and the default each take Resources, selecting the auto, dark
                // and light lambdas in that order.
                return LibraryLambdas.call(SystemBarStyle.Companion.class, "auto$lambda$0", (Resources) obj);
            case 28:
                return LibraryLambdas.call(SystemBarStyle.Companion.class, "dark$lambda$0", (Resources) obj);
            default:
                return LibraryLambdas.call(SystemBarStyle.Companion.class, "light$lambda$0", (Resources) obj);
        }
    }
}
