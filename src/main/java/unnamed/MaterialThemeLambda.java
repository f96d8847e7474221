package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

/**
 * kind 0 calls MaterialThemeKt.a and any other kind calls b. Both receive every field, plus the
 * Composer from p0 and the Integer from p1.
 */
public final class MaterialThemeLambda implements SuspendFunction2 {
    public final byte kind;
    public final ColorScheme colorScheme;
    public final MotionScheme motionScheme;
    public final Shapes shapes;
    public final Typography typography;
    public final SuspendFunction2 content;
    /**
     * Passed through unchanged on every invocation.
     */
    public final int changedBits;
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
            case 0: return MaterialThemeKt.a(this.colorScheme, this.motionScheme, this.shapes, this.typography, this.content, this.changedBits, this.defaultBits, (Composer)p0, (Integer)p1);
            default: return MaterialThemeKt.b(this.colorScheme, this.motionScheme, this.shapes, this.typography, this.content, this.changedBits, this.defaultBits, (Composer)p0, (Integer)p1);
        }
    }
}
