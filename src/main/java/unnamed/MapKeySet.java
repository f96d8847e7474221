/*
 * Presents the keys of an ArrayMap as a Set. Reads, removals and clear act on the map directly,
 * and add and addAll are refused. Positional work such as hashing, removal by index, retainAll and
 * toArray goes through SimpleArrayMap's keyAt, indexOfKey and removeAt, so it follows the map's
 * storage order. equals and hashCode follow the Set contract, so the view compares equal to any
 * set with the same keys.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * A live view of the map's keys, so remove and clear change the map itself. Several methods cast
 * the map to SimpleArrayMap, and any other map type fails with ClassCastException.
 */
public final class MapKeySet implements Set {
    public final ArrayMap map;

    public MapKeySet(ArrayMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // Delegates to the map's own containsAll, which tests the collection's elements as keys.
        return this.map.containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        ArrayMap map = this.map;
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // Equal size plus containment in one direction is enough, because set elements
                    // are distinct.
                    if (map.size() == set.size() && map.containsAll(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {
                    // Incomparable elements mean the sets are not equal.
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SimpleArrayMap indexedMap = (SimpleArrayMap) this.map;
        int hash = 0;
        // The sum of key hashes with null as 0 matches the Set contract, so it agrees with other
        // Set implementations holding the same keys.
        for (int i = indexedMap.size() - 1; i >= 0; i--) {
            Object key = indexedMap.keyAt(i);
            hash += key == null ? 0 : key.hashCode();
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.map.keySet().iterator();
    }

    @Override
    public final boolean remove(Object obj) {
        SimpleArrayMap indexedMap = (SimpleArrayMap) this.map;
        // A missing key gives a negative index, so nothing changes and false is returned.
        int index = indexedMap.indexOfKey(obj);
        if (index < 0) {
            return false;
        }
        indexedMap.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        SimpleArrayMap indexedMap = (SimpleArrayMap) this.map;
        int oldCount = indexedMap.size();
        // Walks from the last index down, because removeAt shifts later entries left and would
        // make a forward loop skip the entry after each removal.
        for (int i = oldCount - 1; -1 < i; i--) {
            if (!collection.contains(indexedMap.keyAt(i))) {
                indexedMap.removeAt(i);
            }
        }
        // Reports a change by comparing sizes, for example 5 keys before and 3 after gives true.
        return oldCount != this.map.size();
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Object[] toArray() {
        SimpleArrayMap indexedMap = (SimpleArrayMap) this.map;
        Object[] array = new Object[indexedMap.size()];
        int i = 0;
        while (true) {
            SimpleArrayMap current = (SimpleArrayMap) this.map;
            // The size is read again on every pass, but the array was sized once, so the map must
            // not change while this runs.
            if (i >= current.size()) {
                return array;
            }
            array[i] = current.keyAt(i);
            i++;
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        SimpleArrayMap indexedMap = (SimpleArrayMap) this.map;
        int count = indexedMap.size();
        // A too-small array is replaced by a new one of the same component type, as the Collection
        // contract requires.
        if (array.length < count) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int i = 0; i < count; i++) {
            array[i] = ((SimpleArrayMap) this.map).keyAt(i);
        }
        // A larger array gets null right after the last key, for example length 5 with 3 keys sets
        // index 3, and slots after it keep their contents.
        if (array.length > count) {
            array[count] = null;
        }
        return array;
    }
}
