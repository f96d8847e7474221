/*
 * Joins PropertyGetter and Action0 into one interface with no members of its own.
 */
package unnamed;

public interface Accessor extends PropertyGetter, Action0 {
}
