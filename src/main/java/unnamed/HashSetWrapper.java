/*
 * Presents MapBuilder keys as a mutable Kotlin set, so each add, remove or query reads or changes
 * the backing map directly. The bulk operations first ask the map whether it is mutable, then fall
 * back to AbstractMutableSet's own implementations.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.AbstractMutableSet;
import kotlin.collections.builders.MapBuilder;

/**
 * A set view over the keys of the standard library's MapBuilder. Each element operation is delegated to that map.
 */
public final class HashSetWrapper extends AbstractMutableSet implements Serializable {
    /**
     * Shared set over the standard library's empty MapBuilder.
     */
    public static final HashSetWrapper EMPTY;
    public final MapBuilder map;

    static {
        EMPTY = new HashSetWrapper(MapBuilder.Companion.getEmpty$kotlin_stdlib());
    }

    public HashSetWrapper(int i) {
        this(new MapBuilder(i));
    }

    public HashSetWrapper(MapBuilder backingMap) {
        super();
        // getClass() works as a null check, so a null map fails here with NullPointerException
        // rather than on first use.
        backingMap.getClass();
        this.map = backingMap;
    }

    @Override
    public final boolean add(Object obj) {
        // The code treats a non-negative index from addKey as a newly inserted key, which becomes
        // Set.add's true.
        return this.map.addKey$kotlin_stdlib(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        // Checking mutability before delegating means a read-only map rejects the call even when
        // the collection is empty and no add would run.
        this.map.checkIsMutable$kotlin_stdlib();
        return super.addAll(collection);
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
    public final int getSize() {
        return this.map.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.map.keysIterator$kotlin_stdlib();
    }

    @Override
    public final boolean remove(Object obj) {
        this.map.checkIsMutable$kotlin_stdlib();
        // findKey and removeEntryAt are MapBuilder members reached by name through
        // LibraryLambdas.callOn. A negative index means the element is absent, so the map is left
        // unchanged and false is returned.
        int index = (int) LibraryLambdas.callOn(this.map, "findKey", obj);
        if (index < 0) {
            return false;
        }
        LibraryLambdas.callOn(this.map, "removeEntryAt", index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable$kotlin_stdlib();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable$kotlin_stdlib();
        return super.retainAll(collection);
    }
}
