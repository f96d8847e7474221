/*
 * Holds captured arguments for one of three Compose library lambdas and, when invoked with a
 * Composer and a boxed int, forwards them through LibraryLambdas.call. Kind 0 reaches the
 * predictive back state handler, kind 1 the dropdown trailing icon, and every other kind the time
 * picker clock text. The types held in first and second depend on the kind, so each kind must be
 * given matching objects.
 */
package unnamed;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialogKt;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * A family of compose-time lambdas that dispatch to one of three implementations depending on the
 * `kind` parameter. The [first] and [second] slot hold call-site captured state that the
 * corresponding implementation method needs.
 */
public final class SwitchingComposeLambda implements SuspendFunction2 {
    public final byte kind;

    public final Object first;

    public final Object second;

    public final int changed;

    public final boolean flag;

    public final int changedFlags;

    /**
     * Fixes kind 2, which takes the clock text path with a Modifier first and the picker state
     * second.
     */
    public SwitchingComposeLambda(Modifier modifier, AnalogTimePickerState state, int changed, boolean flag, int changedFlags) {
        this.kind = 2;
        this.first = modifier;
        this.second = state;
        this.changed = changed;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    /**
     * Any kind other than 0 or 1 falls through to the clock text path, so first and second must
     * then be a Modifier and an AnalogTimePickerState, or the casts fail.
     */
    public SwitchingComposeLambda(Object first, boolean flag, Object second, int changed, int changedFlags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                PredictiveBackState state = (PredictiveBackState) this.first;
                Action action = (Action) this.second;
                Composer composer = (Composer) p1;
                int value2 = (Integer) p2;
                return LibraryLambdas.call(BasicEdgeToEdgeDialogKt.class, "PredictiveBackStateHandler$lambda$3", state, this.flag, action, this.changed, this.changedFlags, composer, value2);
            }
            case 1: {
                ExposedDropdownMenuDefaults defaults = (ExposedDropdownMenuDefaults) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) p1;
                int value2 = (Integer) p2;
                return LibraryLambdas.call(ExposedDropdownMenuDefaults.class, "TrailingIcon$lambda$0", defaults, this.flag, modifier, this.changed, this.changedFlags, composer, value2);
            }
        }
        Modifier modifier = (Modifier) this.first;
        AnalogTimePickerState state = (AnalogTimePickerState) this.second;
        Composer composer = (Composer) p1;
        int value2 = (Integer) p2;
        // Here changed is passed before flag, the reverse of the order used by the other two
        // paths.
        return LibraryLambdas.call(TimePickerKt.class, "ClockText$lambda$84", modifier,
 state, this.changed, this.flag, this.changedFlags, composer, value2);
    }
}
