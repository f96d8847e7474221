/*
 * Value pair of a packed colour and a stop position, with equality, hashing and a readable string
 * built from both fields.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

public final class GradientStop {
    public final long color;
    public final float position;

    public GradientStop(long color, float position) {
        this.color = color;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GradientStop)) {
            return false;
        }
        GradientStop that = (GradientStop) other;
        if (this.color != that.color) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and keeps 0.0 apart from -0.0, unlike ==.
        return Float.compare(this.position, that.position) == 0;
    }

    @Override
    public final int hashCode() {
        // Colour hash times 31 plus position hash, using the same two fields that equals compares.
        int result = Long.hashCode(this.color) * 31;
        return Float.hashCode(this.position) + result;
    }

    @Override
    public final String toString() {
        return "GradientStop(color=" + ColorKt.colorString(this.color) + ", position=" + this.position + ')';
    }
}
