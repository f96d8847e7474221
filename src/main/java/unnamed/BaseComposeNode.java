package unnamed;

/**
 * Declares no members of its own; everything comes from ScopeProvider.
 */
public abstract class BaseComposeNode extends ScopeProvider {}
