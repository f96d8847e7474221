/*
 * Binds a TextLinkScope to a no-argument action that runs one of three Compose text lambdas,
 * chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;

public final class TextLinkCheck implements Action0 {
    public final byte kind;
    public final TextLinkScope scope;

    public TextLinkCheck(TextLinkScope scope, byte kind) {
        this.kind = kind;
        this.scope = scope;
    }

    /**
     * Each call is forwarded fresh, so the result is not cached here and reflects the scope's
     * state at call time.
     */
    @Override  // unnamed.Action0
    public final Object invoke() {
        // Kinds 0 and 1 call BasicText's link checks. Any other value asks TextLinkScope whether to measure links.
        switch (this.kind) {
            case 0:
                return LibraryLambdas.call(BasicTextKt.class, "LayoutWithLinksAndInlineContent_11Od_4g$lambda$7$0", this.scope);
            case 1:
                return LibraryLambdas.call(BasicTextKt.class, "LayoutWithLinksAndInlineContent_11Od_4g$lambda$8$0", this.scope);
            default:
                return LibraryLambdas.call(TextLinkScope.class, "_get_shouldMeasureLinks_$lambda$0", this.scope);

        }
    }
}
