package unnamed;

/**
 * The single instance is created when the class loads and always holds the default config source.
 */
public final class SharedConfig {
    public static final SharedConfig INSTANCE;
    public final ConfigSource config;

    static {
        new DefaultsFactory(null);
        INSTANCE = new SharedConfig();
    }

    public SharedConfig() {
        ConfigSource defaults = ConfigDefaults.DEFAULT;
        this.config = defaults;
    }
}
