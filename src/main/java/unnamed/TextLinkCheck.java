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

    @Override  // unnamed.Action0
    public final Object invoke() {
        // Kinds 0 and 1 call BasicTextKt. Any other value falls through to TextLinkScope.l.
        switch (this.kind) {
            case 0:
                return BasicTextKt.e(this.scope);
            case 1:
                return BasicTextKt.k(this.scope);
            default:
                return TextLinkScope.l(this.scope);
        }
    }
}
