/*
 * A one-argument callback tied to a simple text node, serving its semantics lambdas; the variant
 * picks one of three library lambdas, each receiving the node and the argument. The argument is
 * forwarded untyped, with no cast before the call, and the lambda's result is unboxed to a boolean
 * and returned boxed.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

public final class TextStringSimpleCallback implements ValueCallback {
    public final byte variant;
    public final TextStringSimpleNode node;

    public TextStringSimpleCallback(TextStringSimpleNode textStringSimpleNode, byte variant) {
        this.variant = variant;
        this.node = textStringSimpleNode;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result;
        switch (this.variant) {
            case 0:
                // A null or non-Boolean result makes this cast fail.
                result = (boolean) LibraryLambdas.call(TextStringSimpleNode.class, "applySemantics$lambda$0", this.node, obj);
                break;
            case 1:
                result = (boolean) LibraryLambdas.call(TextStringSimpleNode.class, "applySemantics$lambda$1", this.node, obj);
                break;
            default:
                result = (boolean) LibraryLambdas.call(TextStringSimpleNode.class, "applySemantics$lambda$2", this.node, obj);

                break;
        }
        return result;
    }
}
