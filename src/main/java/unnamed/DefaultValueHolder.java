package unnamed;

/**
 * The companion object of DefaultHolder; it holds nothing. The int is the constructor marker.
 */
public final class DefaultValueHolder {
    public DefaultValueHolder(int marker) {
    }
}
