/*
 * A closed int range from first to last with a step, whose contains, equality, hash and text use
 * only the two bounds.
 */
package unnamed;

public final class IntRangeValue extends IntProgressionBase {
    public static final EmptyEnumHolder Companion = new EmptyEnumHolder(null);
    /**
     * 1..0 is empty because first exceeds last.
     */
    public static final IntRangeValue EMPTY = new IntRangeValue(1, 0, 1);

    // Two empty ranges are equal whatever their bounds.
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRangeValue) {
            if (!isEmpty() || !((IntRangeValue) obj).isEmpty()) {
                if (this.first != ((IntRangeValue) obj).first || this.last != ((IntRangeValue) obj).last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final boolean contains(int i) {
        // The step is not consulted: a range 1..10 with step 3 still reports 2 as contained.
        return this.first <= i && i <= this.last;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1, which keeps hashCode consistent with equals treating
            // all empty ranges as equal.
            return -1;
        }
        // For example, 2..5 gives 2 * 31 + 5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // The step is omitted, and an empty range still prints its bounds, such as 1..0.
        return this.first + ".." + this.last;
    }

    public IntRangeValue(int first, int last, int step) {
        super(first, last, step);
    }
}
