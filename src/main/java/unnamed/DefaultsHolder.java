/*
 * Exposes the shared InstanceHolder instance as the constant defaults.
 */
package unnamed;

public interface DefaultsHolder {
    public static final InstanceHolder defaults = InstanceHolder.$$INSTANCE;
}
