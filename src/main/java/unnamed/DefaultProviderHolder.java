package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultProviderHolder {
    public DefaultProviderHolder(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Always returns the shared DEFAULT instance; the holder keeps no state.
     */
    public final DefaultProvider getDefault$kotlin_stdlib() {
        return DefaultProvider.DEFAULT;
    }

    private DefaultProviderHolder() {
    }
}
