/*
 * Holds a long whose 64 bits are read as an unsigned value. Ordering and decimal text both follow
 * that reading, and equality and hashing follow the raw bits.
 */
package unnamed;

public final class UnsignedLong implements Comparable {
    public static final UnsignedLongCompanion Companion = new UnsignedLongCompanion(null);
    public final long data;

    public UnsignedLong(long data) {
        this.data = data;
    }

    @Override
    public final int compareTo(Object o) {
        // A non-UnsignedLong argument fails this cast. Example: -1 (the largest unsigned value)
        // flips to Long.MAX_VALUE while 1 flips to Long.MIN_VALUE + 1, so -1 orders after 1.
        long other = ((UnsignedLong) o).data;
        // flipping the sign bit lets a signed comparison order the values as unsigned
        return AndroidUtils.compareLongs(this.data ^ 0x8000000000000000L, other ^ 0x8000000000000000L);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof UnsignedLong) {
            long other = ((UnsignedLong) o).data;
            if (this.data == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal values share the raw bits, so hashing the long keeps hashCode consistent with
        // equals.
        return Long.hashCode(this.data);
    }

    @Override
    public final String toString() {
        // Written in base 10 as unsigned, so -1 prints as 18446744073709551615.
        return CircadianPhaseLabels.toUnsignedString(10, this.data);
    }
}
