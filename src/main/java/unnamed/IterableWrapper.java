/*
 * Sequence wrapper around another sequence and a callback: type 0 iterates through
 * ElementIterator, any other type through MappingIterator, and each iterator is given this
 * wrapper.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements JobSequence {
    public final JobSequence source;
    public final ValueCallback mapper;
    public final byte type;
    @Override
    public Iterator iterator() {
        return type == 0 ? new ElementIterator(this) : new MappingIterator(this);
    }
    public IterableWrapper(JobSequence source, ValueCallback mapper, byte type) {
        this.type = type;
        switch (type) {
            case 1:
                // Type 1 rejects a null source at once with NullPointerException; other types
                // store it as given.
                source.getClass();
                this.source = source;
                this.mapper = mapper;
                break;
            default:
                this.source = source;
                this.mapper = mapper;
                break;
        }
    }
}
