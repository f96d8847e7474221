package unnamed;

import androidx.window.layout.util.DensityCompatHelper;

public final class ProviderSelector {
    static final ProviderSelector INSTANCE = new ProviderSelector();

    private ProviderSelector() {
    }

    public final DensityCompatHelper getInstance() {
        // API 34 and newer get the dedicated provider; older versions get the default. The
        // library keeps both implementations to itself and chooses them the same way.
        return DensityCompatHelper.Companion.getInstance();

    }
}
