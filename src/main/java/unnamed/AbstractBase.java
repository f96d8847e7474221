/*
 * Abstract class extending ResultHelper that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBase extends ResultHelper {
}
