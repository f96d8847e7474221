/*
 * Collects longs in a growable array and builds a long array trimmed to the count written.
 */
package unnamed;

import java.util.Arrays;

public final class LongList extends PrimitiveBuilder {
    public long[] values;
    public int size;

    @Override
    public final Object build() {
        // Copies only the first size slots, so spare capacity never appears in the result and
        // later writes do not change it.
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public final void ensureCapacity(int requiredSize) {
        long[] current = this.values;
        // Only grows; size is left unchanged. For example, capacity 4 and required 5 give 8, while
        // required 20 gives 20.
        if (current.length < requiredSize) {
            // Grows to at least twice the current capacity.
            int newSize = current.length * 2;
            if (requiredSize >= newSize) {
                newSize = requiredSize;
            }
            this.values = Arrays.copyOf(current, newSize);
        }
    }

    @Override
    public final int position() {
        return this.size;
    }
}
