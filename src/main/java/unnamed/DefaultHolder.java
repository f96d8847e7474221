/*
 * Keeps a single shared DefaultValueHolder built with 0, created once when the class initializes.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final DefaultValueHolder defaultValue = new DefaultValueHolder(0);
}
