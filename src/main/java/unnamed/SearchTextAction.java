/*
 * Keyboard action that hands the captured text to a callback: passed through StringFunctions.trim
 * when kind is 0, unchanged for any other kind.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;

public final class SearchTextAction implements UnaryFunction {

    public final UnaryFunction action;

    public final String text;

    public final byte kind;

    public SearchTextAction(UnaryFunction action, String text, byte kind) {
        this.kind = kind;
        this.action = action;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = kind;
        String str2 = text;
        UnaryFunction valueCallback = action;
        KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
        // Both branches return UnitValue.INSTANCE whatever the callback returns.
        switch (b) {
            case 0:
                String string = StringFunctions.trim(str2).toString();
                valueCallback.invoke(string);
                return UnitValue.INSTANCE;
            default:
                valueCallback.invoke(str2);
                return UnitValue.INSTANCE;
        }
    }
}
