/*
 * Immutable set of motion and size parameters, compared over all nine fields. equals uses
 * Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
 */
package unnamed;

public final class MotifBehavior {
    public final boolean falling;
    public final float spin;
    public final float sway;
    public final byte count;
    public final float minSize;
    public final float maxSize;
    public final float pulse;
    public final float drift;
    public final float fallSpeedScale;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MotifBehavior) {
                MotifBehavior new_other = (MotifBehavior) other;
                if (this.falling == new_other.falling && Float.compare(this.spin, new_other.spin) == 0 && Float.compare(this.sway, new_other.sway) == 0 && this.count == new_other.count && Float.compare(this.minSize, new_other.minSize) == 0 && Float.compare(this.maxSize, new_other.maxSize) == 0 && Float.compare(this.pulse, new_other.pulse) == 0 && Float.compare(this.drift, new_other.drift) == 0 && Float.compare(this.fallSpeedScale, new_other.fallSpeedScale) == 0) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    /**
     * Uses the same nine fields as equals, in declaration order.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.falling) * 31;
        result = PathBuilders.hashCombine(this.spin, result, 31);
        result = PathBuilders.hashCombine(this.sway, result, 31);
        result = CanvasRestorer.hashCombineInt(this.count, result, 31);
        result = PathBuilders.hashCombine(this.minSize, result, 31);
        result = PathBuilders.hashCombine(this.maxSize, result, 31);
        result = PathBuilders.hashCombine(this.pulse, result, 31);
        result = PathBuilders.hashCombine(this.drift, result, 31);
        result = Float.hashCode(this.fallSpeedScale) + result;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MotifBehavior(falling=");
        sb.append(this.falling).append(", spin=").append(this.spin).append(", sway=").append(this.sway).append(", count=").append(this.count).append(", minSize=");
        BuilderHelpers.appendFloats(sb, this.minSize, ", maxSize=", this.maxSize, ", pulse=");
        BuilderHelpers.appendFloats(sb, this.pulse, ", drift=", this.drift, ", fallSpeedScale=");
        return sb.append(this.fallSpeedScale).append(")").toString();
    }

    /**
     * Three values come from flag bits instead of arguments: 0x40 makes pulse 0 instead of 1, 0x80
     * makes drift 0 instead of 0.075, and 0x100 forces fallSpeedScale to 1, ignoring the argument.
     * Example: flags 0x140 give pulse 0, drift 0.075 and fallSpeedScale 1. count is narrowed to a
     * byte, so 300 is stored as 44.
     */
    public MotifBehavior(boolean falling, float spin, float sway, int count, float minSize, float maxSize, float fallSpeedScale, int flags) {
        super();
        float pulse = (flags & 0x40) != 0 ? 0.0F : 1.0F;
        float drift = (flags & 0x80) == 0 ? 0.075F : 0.0F;
        float speedScale = (flags & 0x100) != 0 ? 1.0F : fallSpeedScale;
        this.falling = falling;
        this.spin = spin;
        this.sway = sway;
        this.count = (byte) count;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.pulse = pulse;
        this.drift = drift;
        this.fallSpeedScale = speedScale;
    }
}
