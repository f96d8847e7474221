package unnamed;

/**
 * The companion object of SharedConfig; it holds nothing. The argument is the constructor marker.
 */
public final class DefaultsFactory {
    public DefaultsFactory(Object marker) {
    }
}
