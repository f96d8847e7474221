/*
 * Presents the values of a Kotlin MapBuilder as a collection whose reads and removals act on the
 * builder. Additions are refused, and each removal first calls checkIsMutable, which rejects
 * changes once the builder is read-only. Bulk removal falls back to AbstractMutableCollection,
 * which works through the values iterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.AbstractMutableCollection;
import kotlin.collections.builders.MapBuilder;

public final class MapValues extends AbstractMutableCollection {
    public final MapBuilder map;

    public MapValues(MapBuilder map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        // The null check runs before the refusal, so a null argument throws NullPointerException
        // rather than UnsupportedOperationException.
        elements.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public final int getSize() {
        return this.map.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.map.valuesIterator$kotlin_stdlib();
    }

    @Override
    public final boolean remove(Object element) {
        this.map.checkIsMutable$kotlin_stdlib();
        // Only the single entry that findValue finds is removed, even if several entries share
        // the value.
        int index = (int) LibraryLambdas.callOn(this.map, "findValue", element);
        // A negative index means no entry holds the value, so the map is unchanged.
        if (index < 0) {
            return false;
        }
        LibraryLambdas.callOn(this.map, "removeEntryAt", index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        this.map.checkIsMutable$kotlin_stdlib();
        // The mutability check comes first, so a read-only builder fails even when nothing would
        // be removed. retainAll below follows the same order.
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        this.map.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }
}
