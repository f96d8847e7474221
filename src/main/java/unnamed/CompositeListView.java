/*
 * Exposes a read-only List over one of two sources chosen by constructor: kind 0 wraps a
 * MatchResultWrapper and lists its match groups as strings, and kind 1 wraps a List and presents
 * it in reverse order. Each method switches on kind. Size, element access and the search methods
 * read the source directly, and kind 1 also supplies its own IndexedListIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class CompositeListView extends AbstractListBase {
    /**
     * 0 for match groups and 1 for a reversed list; both constructors set only these two values.
     */
    public final byte kind;
    public final Object source;

    public CompositeListView(List list) {
        super(0);
        this.kind = (byte) 1;
        list.getClass();
        this.source = list;
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 1:
                return new IndexedListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public final Object get(int i) {
        Object element;
        switch (this.kind) {
            case 0:
                String strGroup = ((MatchResultWrapper) this.source).matchResult.group(i);
                // A null group reads as the empty string, so group elements are never null.
                return strGroup == null ? "" : strGroup;
            default:
                List list = (List) this.source;
                // Valid indexes run from 0 to lastIndex; with lastIndex 2, get(2) reads source
                // position 0, while get(3) and get(-1) throw IndexOutOfBoundsException.
                if (i < 0 || i > MathUtils.lastIndex(this)) {
                    StringBuilder sbNewBuilderIntStrings = VectorPathsKt.newBuilderIntStrings(i, "Element index ", " must be in range [");
                    sbNewBuilderIntStrings.append(new IntRangeValue(0, MathUtils.lastIndex(this), 1));
                    sbNewBuilderIntStrings.append("].");
                    throw new IndexOutOfBoundsException(sbNewBuilderIntStrings.toString());
                }
                // reversed view: index 0 maps to the last element of the source list
                element = list.get(MathUtils.lastIndex(this) - i);
                return element;
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // groupCount() plus one, which covers index 0 as well, so a groupCount of 2 gives
                // size 3.
                return ((MatchResultWrapper) this.source).matchResult.groupCount() + 1;
            default:
                return ((List) this.source).size();
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Only strings can be group elements, so any other type is answered false without
                // a search.
                if (obj instanceof String) {
                    return !super.contains((String) obj) ? false : true;
                }
                return false;
            default:
                return super.contains(obj);
        }
    }

    @Override
    public int indexOf(Object obj) {
        switch (this.kind) {
            case 0:
                // Same string-only rule as contains: a non-String gives -1.
                if (obj instanceof String) {
                    return super.indexOf((String) obj);
                }
                return -1;
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public int lastIndexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return super.lastIndexOf((String) obj);
                }
                return -1;
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (this.kind) {
            case 1:
                return new IndexedListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int i) {
        switch (this.kind) {
            case 1:
                return new IndexedListIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }

    public CompositeListView(MatchResultWrapper matchResultWrapper) {
        super(0);
        this.kind = (byte) 0;
        this.source = matchResultWrapper;
    }
}
