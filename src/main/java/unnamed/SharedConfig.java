/*
 * Holds one shared instance, created when the class initializes, whose config is
 * SavedStateConfiguration.DEFAULT.
 */
package unnamed;

import androidx.savedstate.serialization.SavedStateConfiguration;

public final class SharedConfig {
    public static final SharedConfig INSTANCE;
    public final SavedStateConfiguration config;

    static {
        new DefaultsFactory(null);
        INSTANCE = new SharedConfig();
    }

    public SharedConfig() {
        this.config = SavedStateConfiguration.DEFAULT;
    }
}
