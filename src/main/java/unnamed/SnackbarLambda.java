/*
 * Stores the arguments of a Material 3 snackbar layout call so the call can be restarted later
 * with a new composer and int. The stored arguments are three content slots, a text style, two
 * colors and the changed bits. invoke forwards all of them, plus the composer and the incoming
 * int, to a library lambda through LibraryLambdas.call and returns whatever it returns.
 */
package unnamed;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class SnackbarLambda implements TwoArgFunction {
    public final byte variant;
    public final TwoArgFunction firstContent;
    public final TwoArgFunction secondContent;
    public final TwoArgFunction thirdContent;
    public final TextStyle textStyle;
    /**
     * Kept as longs and forwarded in stored order, so swapping them at construction swaps them at
     * the target.
     */
    public final long firstColor;
    public final long secondColor;
    /**
     * Forwarded as stored; no bit is added before the call.
     */
    public final int changed;

    public SnackbarLambda(TwoArgFunction firstContent, TwoArgFunction secondContent, TwoArgFunction thirdContent, TextStyle textStyle, long firstColor, long secondColor, int changed, byte variant) {
        this.variant = variant;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.textStyle = textStyle;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 restarts the one-row snackbar and any other value the snackbar with its
        // action on a new line. Both receive the same stored arguments,

        // plus the composer and the incoming int.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Unboxing the Integer means a null second argument throws NullPointerException
                // before the call.
                int intValue = (Integer) obj2;
                return LibraryLambdas.call(SnackbarKt.class, "OneRowSnackbar_kKq0p4A$lambda$12", this.firstContent, this.secondContent, this.thirdContent, this.textStyle, this.firstColor, this.secondColor, this.changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return LibraryLambdas.call(SnackbarKt.class, "NewLineButtonSnackbar_kKq0p4A$lambda$6", this.firstContent,
 this.secondContent, this.thirdContent, this.textStyle, this.firstColor, this.secondColor, this.changed, composer, intValue);
            }
        }
    }
}
