package unnamed;

/**
 * The companion object of DefaultsHolder; it holds nothing.
 */
public final class InstanceHolder {
    public static final InstanceHolder $$INSTANCE = new InstanceHolder();

    private InstanceHolder() {
    }
}
