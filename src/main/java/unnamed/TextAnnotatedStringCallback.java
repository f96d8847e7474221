/*
 * A one-argument callback tied to an annotated-string text node, serving its semantics lambdas.
 * Variant 0 receives a list, 1 an annotated string, and any other value a Boolean; each is
 * forwarded with the node to the matching library lambda. The lambda's result is unboxed to a
 * boolean and returned boxed.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

public final class TextAnnotatedStringCallback implements ValueCallback {
    public final byte variant;
    public final TextAnnotatedStringNode node;

    public TextAnnotatedStringCallback(TextAnnotatedStringNode textAnnotatedStringNode, byte variant) {
        this.variant = variant;
        this.node = textAnnotatedStringNode;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result;
        switch (this.variant) {
            case 0:
                // A null or non-Boolean result from the library lambda fails at this cast, and a
                // wrong argument type fails at the List cast.
                result = (boolean) LibraryLambdas.call(TextAnnotatedStringNode.class, "applySemantics$lambda$0", this.node, (List) obj);
                break;
            case 1:
                result = (boolean) LibraryLambdas.call(TextAnnotatedStringNode.class, "applySemantics$lambda$1", this.node, (AnnotatedString) obj);
                break;
            default:
                // Any variant other than 0 or 1 lands here and needs a Boolean argument.
                result = (boolean) LibraryLambdas.call(TextAnnotatedStringNode.class, "applySemantics$lambda$2", this.node, (Boolean) obj);

                break;
        }
        return result;
    }
}
