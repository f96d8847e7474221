package unnamed;

import kotlin.collections.AbstractList;

/**
 * kotlin.collections.AbstractList under the name the merged list views extend: a read-only list
 * built on size and get. The int is the constructor marker of the merged code.
 */
public abstract class AbstractListBase extends AbstractList<Object> {
    protected AbstractListBase(int marker) {
        super();
    }
}
