/*
 * Stores the arguments of a deferred Compose call whose extra argument is a color packed in a
 * long. Variant 0 re-runs GreetingPhrase with a stored text and style, forcing it with changed |
 * 1. Variant 1 and any other value forward the color, a token or shape, a content function, the
 * stored changed bits, the composer and the incoming int to Material 3 library lambdas.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.Function;

public final class ComposeWrapperLambda implements TwoArgFunction {
    public final byte variant;
    /**
     * Passed through unchanged to every target.
     */
    public final long color;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Fixes variant 0. The other constructor serves the library variants, where the second object
     * must be a Function.
     */
    public ComposeWrapperLambda(String text, TextStyle textStyle, long color, int changed) {
        this.variant = 0;
        this.first = text;
        this.second = textStyle;
        this.color = color;
        this.changed = changed;
    }

    public ComposeWrapperLambda(long color, Object first, Function second, int changed, byte variant) {
        this.variant = variant;
        this.color = color;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String str = (String) this.first;
                TextStyle textStyle = (TextStyle) this.second;
                Composer composer = (Composer) obj;
                // Bit 0 forces the restarted call; the second invoke argument is not used in this
                // branch.
                GreetingHeroKt.GreetingPhrase(str, textStyle, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            case 1:
                // Unlike variant 0, the stored changed value goes out without the force bit,
                // together with the unboxed incoming int.
                return LibraryLambdas.call(ListItemKt.class, "ProvideTextStyleFromToken_3J_VO9M$lambda$12", this.color, (TypographyKeyTokens) this.first, (TwoArgFunction) this.second, this.changed, (Composer) obj, (Integer) obj2);
            default:
                return LibraryLambdas.call(NavigationItemKt.class, "Indicator_3J_VO9M$lambda$45", this.color,
 (Shape) this.first, (Action) this.second, this.changed, (Composer) obj, (Integer) obj2);
        }
    }
}
