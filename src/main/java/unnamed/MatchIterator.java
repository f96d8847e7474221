/*
 * Iterates over the stretches of text between delimiter matches and yields index ranges, not
 * substrings. The nextMatch function of MatchSource returns a (start, length) pair for the next
 * match at or after a given index, or null. state caches one element of lookahead: -1 means not
 * computed yet, 1 means current holds a range, 0 means exhausted. hasNext and next share this
 * state, so computeNext runs once per element.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;

public final class MatchIterator implements Iterator, IteratorLike {
    public final MatchSource input;
    public int state;
    public IntRangeValue current;
    public int nextStart; /* Index from which next search should start */
    /**
     * Start of the next range to report, which is just past the previous match.
     */
    public int searchEnd;

    public MatchIterator(MatchSource input) {
        super();
        this.input = input;
        state = -1;
        nextStart = MathUtils.coerceIn(0, 0, ((CharSequence)(input).text).length());
        searchEnd = nextStart;
    }

    public void computeNext() {
        Pair match;
        final MatchSource input = this.input;
        final CharSequence remaining = (CharSequence)input.text;
        // A negative nextStart is the marker set once the last range has been produced.
        if (nextStart <= (0 + 0) - 1) {
            state = 0;
            current = null;
            return;
        }

        if (nextStart <= remaining.length()) {
            match = (Pair)((SuspendFunction2)(input).nextMatch).invoke(remaining, Integer.valueOf(nextStart));
        } else {
            match = null;
        }

        if (match == null) {
            /* If no more delimiters found, return the remaining substring */
            current = new IntRangeValue(
                searchEnd, remaining.length() - 1 /* end index is inclusive */, 1);
            nextStart = -1;
        } else {
            // Example: for "a,b" with a one-character delimiter found at 1, the first range is
            // 0..0 and searchEnd becomes 2. The next search finds nothing and yields 2..2, then
            // iteration ends. A trailing delimiter, as in "a,", yields a final empty range 2..1.
            final int currentStart = ((Number)(match).getFirst()).intValue();
            final int matchLength = ((Number)(match).getSecond()).intValue(); /* Length of the delimiter */
            current = new IntRangeValue(searchEnd, currentStart - 1, 1);

            searchEnd = currentStart + matchLength;
            /* The next search starts at the end of this match, one further after an empty match */
            int nextStart = searchEnd;
            nextStart += matchLength == 0 ? 1 : 0;
            this.nextStart = nextStart;
        }

        state = 1;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
            computeNext();
        }

        return state == 1 ? true : false;
    }

    @Override
    public Object next() {
        if (state == -1) {
            computeNext();
        }

        if (state == 0) {
            ComposeHelpers.throwNoSuchElement();
            return null;
        }

        final IntRangeValue value = current;
        // Clearing current and resetting state to -1 makes the next hasNext or next call search
        // again.
        current = null;
        state = -1;
        return value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
