package unnamed;

import java.util.Iterator;

/**
 * An iterator over an indexed source of size `size` whose element N is
 * {@code source.elementAt(N)}. Removal is not supported.
 */
public final class IndexedIterator2 implements Iterator {
    public final IndexedSource source;
    public int index;
    public final int size;

    public IndexedIterator2(IndexedSource source) {
        this.source = source;
        this.index = 0;
        // The size is captured once, so elements added to source later are not visited.
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        // Past the end, the helper below is called. The null is returned only if that call returns
        // normally.
        if (this.index < this.size) {
            int nextIdx = this.index;
            this.index = nextIdx + 1;
            return this.source.elementAt(nextIdx);
        }
        ComposeHelpers.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
