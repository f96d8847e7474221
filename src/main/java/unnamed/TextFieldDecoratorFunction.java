/*
 * Wraps a text field decorator node and its enabled flag as a one-argument callback. The callback
 * forwards to one of three applySemantics lambdas through LibraryLambdas.call, chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

public final class TextFieldDecoratorFunction implements ValueCallback {

    /**
     * 0 selects applySemantics$lambda$1 with a FillableData, 1 selects applySemantics$lambda$4 and
     * any other value applySemantics$lambda$3; the last two take an AnnotatedString.
     */
    public final byte kind;

    public final boolean enabled;
    public final TextFieldDecoratorModifierNode decorator;


    public TextFieldDecoratorFunction(boolean z, TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, byte b) {

        this.kind = b;
        this.enabled = z;
        this.decorator = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {

        byte b = this.kind;
        Object invoke;

        TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = this.decorator;
        boolean z = this.enabled;
        switch (b) {

            case 0:
                // Each branch casts the argument before the call, so an argument of the wrong type
                // throws ClassCastException and the lambda is never reached.
                invoke = LibraryLambdas.call(TextFieldDecoratorModifierNode.class, "applySemantics$lambda$1", z, textFieldDecoratorModifierNode, (FillableData) obj);
                break;
            case 1:
                invoke = LibraryLambdas.call(TextFieldDecoratorModifierNode.class, "applySemantics$lambda$4", z, textFieldDecoratorModifierNode, (AnnotatedString) obj);
                break;
            default:
                invoke = LibraryLambdas.call(TextFieldDecoratorModifierNode.class, "applySemantics$lambda$3", z, textFieldDecoratorModifierNode, (AnnotatedString) obj);

                break;
        }
        return invoke;
    }
}
