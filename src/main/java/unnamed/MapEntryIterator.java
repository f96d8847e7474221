/*
 * Iterates a SortedArrayMap's entries: first the array-backed entryList by index, then the
 * overflowEntries map through an iterator made on demand. index points at the last array slot
 * returned and starts at -1; canRemove allows one remove after each next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public final SortedArrayMap owner;
    public int index;
    public boolean canRemove;
    public Iterator mapIterator;

    public MapEntryIterator(SortedArrayMap map) {
        this.owner = map;
        this.index = -1;
    }

    /**
     * Made on first need and then reused, so overflow iteration keeps its place across calls.
     */
    public final Iterator getMapIterator() {
        Iterator it = this.mapIterator;
        if (it == null) {
            it = this.owner.overflowEntries.entrySet().iterator();
            this.mapIterator = it;
        }
        return it;
    }

    @Override
    public boolean hasNext() {
        return this.index + 1 < this.owner.entryList.size() || (!this.owner.overflowEntries.isEmpty() && getMapIterator().hasNext());
    }

    @Override
    public Object next() {
        this.canRemove = true;
        int i = this.index + 1;
        this.index = i;
        // Once index passes the array size, every further next comes from the overflow map.
        return i < this.owner.entryList.size() ? (Map.Entry) this.owner.entryList.get(this.index) : (Map.Entry) getMapIterator().next();
    }

    @Override
    public void remove() {
        if (!this.canRemove) {
            ModeAdapter.throwIllegalState("remove() was called before next()");
            return;
        }
        this.canRemove = false;
        int initialCount = SortedArrayMap.INITIAL_COUNT;
        this.owner.checkMutable();
        if (this.index < this.owner.entryList.size()) {
            SortedArrayMap map = this.owner;
            int i = this.index;
            // index steps back one because the removal shifts later array entries down; the next
            // call then returns the entry that moved into slot i.
            this.index = i - 1;
            map.removeArrayEntryAt(i);
            return;
        }
        getMapIterator().remove();
    }
}
