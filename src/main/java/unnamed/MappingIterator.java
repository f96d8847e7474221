/*
 * Read-only iterator that walks the wrapper's source and applies its mapper to each element as
 * next is called. remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, IteratorLike {
    public final IterableWrapper wrapper;
    public final Iterator iterator;

    public MappingIterator(IterableWrapper wrapper) {
        this.wrapper = wrapper;
        // The source iterator is taken once, so hasNext and next both advance this same iterator.
        this.iterator = wrapper.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // Nothing is cached: each call maps the next source element afresh.
        return this.wrapper.mapper.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
