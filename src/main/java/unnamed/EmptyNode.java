/*
 * Shared empty sequence node: every child lookup, checked or not, returns the same EMPTY instance,
 * and iteration uses NoElementsIterator.INSTANCE.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyNode implements JobSequence, SliceableSequence {
    public static final EmptyNode EMPTY = new EmptyNode();

    @Override
    public final JobSequence getChild(int i) {
        return EMPTY;
    }

    @Override
    public final JobSequence getChildOrEmpty(int i) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }
}
