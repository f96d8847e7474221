/*
 * Captures the arguments of a theme call so the same call can be repeated with a given Composer;
 * only p0 is read, p1 is ignored, and Unit is returned.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 restarts MaterialTheme and any other kind MaterialExpressiveTheme. Both receive every
 * field and the Composer from p0; the changed bits are marked for the restart.
 */
public final class MaterialThemeLambda implements SuspendFunction2 {
    public final byte kind;
    public final ColorScheme colorScheme;
    public final MotionScheme motionScheme;
    public final Shapes shapes;
    public final Typography typography;
    /**
     * Must also be a kotlin Function2, since invoke casts it to one; otherwise that cast throws
     * ClassCastException.
     */
    public final SuspendFunction2 content;
    public final int changedBits;
    /**
     * Passed through unchanged as the final argument of either theme call.
     */
    public final int defaultBits;

    public MaterialThemeLambda(ColorScheme colorScheme, MotionScheme motionScheme, Shapes shapes, Typography typography, SuspendFunction2 content, int changedBits, int defaultBits, byte kind) {
        this.kind = kind;
        this.colorScheme = colorScheme;
        this.motionScheme = motionScheme;
        this.shapes = shapes;
        this.typography = typography;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                MaterialThemeKt.MaterialTheme(this.colorScheme, this.motionScheme, this.shapes, this.typography, (Function2) this.content, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            default:
                MaterialThemeKt.MaterialExpressiveTheme(this.colorScheme, this.motionScheme, this.shapes, this.typography, (Function2) this.content, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
        }
    }
}
