package unnamed;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.collections.AbstractIterator;

/**
 * The iterator of IterableWrapper type 0, the standard library's distinct sequence: it yields each
 * source element whose key (wrapper.mapper) has not been seen before.
 */
public final class ElementIterator extends AbstractIterator<Object> {
    private final Iterator<?> source;
    private final ValueCallback keySelector;
    private final HashSet<Object> observed = new HashSet<>();

    public ElementIterator(IterableWrapper wrapper) {
        this.source = wrapper.source.iterator();
        this.keySelector = wrapper.mapper;
    }

    @Override
    protected void computeNext() {
        while (source.hasNext()) {
            Object next = source.next();
            if (observed.add(keySelector.invoke(next))) {
                setNext(next);
                return;
            }
        }
        done();
    }
}
