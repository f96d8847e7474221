package unnamed;

/**
 * The standard library's delimited-ranges sequence (the one split walks), as MatchIterator reads
 * it: the text and the function that finds the next delimiter from an index, giving its start and
 * length as a Pair, or null.
 */
public final class MatchSource {
    public final CharSequence text;
    public final SuspendFunction2 nextMatch;

    public MatchSource(CharSequence text, SuspendFunction2 nextMatch) {
        this.text = text;
        this.nextMatch = nextMatch;
    }
}
