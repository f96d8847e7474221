/*
 * Captures a TimePicker's state, modifier, colors, an int option and two flag ints. When invoked
 * with a Composer and an Integer, it passes them together with those two arguments to
 * TimePickerKt's TimePicker_mT9BvqQ$lambda$4 through LibraryLambdas.call. Both kinds make the same
 * call with the same fields in the same order. The two constructors therefore differ only in the
 * order they take their arguments and in the kind they record.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TimePickerContentLambda implements SuspendFunction2 {

    public final byte kind;
    public final TimePickerState state;
    public final Modifier modifier;
    public final TimePickerColors colors;
    public final int option;
    public final int changedFlags;
    public final int changedFlagsExtra;


    /**
     * Kind 1 takes the state, modifier and colors, then the option and the two flag ints, in that
     * order.
     */
    public TimePickerContentLambda(TimePickerState timePickerState, Modifier modifier, TimePickerColors timePickerColors, int i, int i2, int i3) {

        this.kind = (byte) 1;
        this.state = timePickerState;
        this.modifier = modifier;
        this.colors = timePickerColors;
        this.option = i;
        this.changedFlags = i2;
        this.changedFlagsExtra = i3;
    }

    /**
     * Kind 0 takes the same values interleaved: modifier, option, state, changedFlags, colors,
     * changedFlagsExtra. Three of them are ints, so the compiler cannot catch a swapped order.
     */
    public TimePickerContentLambda(Modifier modifier, int i, TimePickerState timePickerState, int i2, TimePickerColors timePickerColors, int i3) {

        this.kind = (byte) 0;
        this.modifier = modifier;
        this.option = i;
        this.state = timePickerState;
        this.changedFlags = i2;
        this.colors = timePickerColors;
        this.changedFlagsExtra = i3;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Object intValue;

        switch (b) {

            case 0:
                // The unboxed Integer goes last, after the Composer; a null second argument throws
                // NullPointerException here.
                intValue = LibraryLambdas.call(TimePickerKt.class, "TimePicker_mT9BvqQ$lambda$4", this.state, this.modifier, this.colors, this.option, this.changedFlags, this.changedFlagsExtra, (Composer) obj, ((Integer) obj2).intValue());
                break;
            default:
                intValue = LibraryLambdas.call(TimePickerKt.class, "TimePicker_mT9BvqQ$lambda$4", this.state,
 this.modifier, this.colors, this.option, this.changedFlags, this.changedFlagsExtra, (Composer) obj, ((Integer) obj2).intValue());
                break;
        }
        return intValue;
    }
}
