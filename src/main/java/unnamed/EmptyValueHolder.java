/*
 * A final subclass of ValueHolder that adds no members or behaviour.
 */
package unnamed;

public final class EmptyValueHolder extends ValueHolder {
}
