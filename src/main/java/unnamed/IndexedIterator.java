/*
 * Iterates a source by position, returning keys or values of an IndexedSource, or entries of an
 * ArrayBackedSource's elements array, according to kind. It also supports removing the item last
 * returned.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, IteratorLike {

    public int index;

    public byte kind;

    /**
     * Read from the source at construction and lowered only by remove, so entries the source gains
     * or loses by other means are not seen.
     */
    public int size;

    public Object source;

    /**
     * Set by next and cleared by remove, so each remove needs a fresh next; a second remove in a
     * row throws IllegalStateException.
     */
    public boolean canRemove;

    public IndexedIterator(int i2) {
        size = i2;
    }

    public IndexedIterator(ArrayBackedSource arraySlice) {
        this(arraySlice.size);
        kind = 2;
        source = arraySlice;
    }

    public IndexedIterator(IndexedSource sparseArrayEntrySequence, byte b) {
        this(sparseArrayEntrySequence.size);
        kind = b;
        source = sparseArrayEntrySequence;
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final Object next() {
        Object obj;
        int intValue;
        if (hasNext()) {
            intValue = index;
            switch (kind) {
                case 0:
                    obj = ((IndexedSource) source).keyAt(intValue);
                    break;
                case 1:
                    obj = ((IndexedSource) source).valueAt(intValue);
                    break;
                default:
                    obj = ((ArrayBackedSource) source).elements[intValue];
                    break;
            }
            index++;
            canRemove = true;
            return obj;
        }
        ComposeHelpers.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {

        if (canRemove) {
            // Steps back to the removed position. After two next calls index is 2; remove deletes
            // position 1, leaving index 1 and size one smaller, so the following next reads
            // position 1 again.
            int i = index - 1;
            index = i;

            byte kind = this.kind;
            Object source = this.source;
            switch (kind) {
                case 0:
                    ((IndexedSource) source).removeAt(i);
                    break;
                case 1:
                    ((IndexedSource) source).removeAt(i);
                    break;
                default:
                    ((ArrayBackedSource) source).removeAt(i);
                    break;
            }

            size--;
            canRemove = false;
            return;
        }
        throw new IllegalStateException("Call next() before removing an element.");
    }

}
