package unnamed;

/**
 * Declares no members of its own. It extended the merged ScopeProvider holder for its static
 * helpers, which are now the ScopeProvider object's own members.
 */
public abstract class BaseComposeNode {}

