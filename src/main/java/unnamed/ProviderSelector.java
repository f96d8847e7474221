package unnamed;

import android.os.Build;

public final class ProviderSelector {
    static final ProviderSelector INSTANCE = new ProviderSelector();

    private ProviderSelector() {
    }

    public final PlatformProvider getInstance() {
        // API 34 and newer get the dedicated provider; older versions get the default.
        if (Build.VERSION.SDK_INT >= 34) {
            return Api34Provider.INSTANCE;
        }
        return SourceReader.DEFAULT_PROVIDER;
    }
}
