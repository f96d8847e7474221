package unnamed;

import java.util.regex.MatchResult;

/**
 * The standard library's match result of a regex: it holds the platform match whose groups
 * CompositeListView (kind 0) lists as strings.
 */
public final class MatchResultWrapper {
    public final MatchResult matchResult;

    public MatchResultWrapper(MatchResult matchResult) {
        this.matchResult = matchResult;
    }
}
