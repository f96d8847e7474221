/*
 * Restarts GlassCard with the modifier, panel look, colour, content and flags captured at
 * construction. The composer arrives as invoke's first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class ComposableWithFlags implements SuspendFunction2 {
    public final Modifier modifier;
    public final float panelOpacity;
    public final float panelRadius;
    public final boolean showBorder;
    public final long panelColor;
    public final ComposableFunction3 content;
    public final int changed;
    /**
     * Narrowed to a byte in the constructor, so only the low 8 bits of the int passed in are kept.
     */
    public final byte defaults;

    public ComposableWithFlags(Modifier modifier, float panelOpacity, float panelRadius, boolean showBorder, long panelColor, ComposableFunction3 content, int changed, int defaults) {
        this.modifier = modifier;
        this.panelOpacity = panelOpacity;
        this.panelRadius = panelRadius;
        this.showBorder = showBorder;
        this.panelColor = panelColor;
        this.content = content;
        this.changed = changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs in the low bit and normalizes through updateChangedFlags before the stored values go
        // to GlassCard.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GlassCardKt.GlassCard(this.modifier, this.panelOpacity, this.panelRadius, this.showBorder, this.panelColor, (Function3) this.content, composer, updateChangedFlags, this.defaults);
        return UnitValue.INSTANCE;
    }
}
