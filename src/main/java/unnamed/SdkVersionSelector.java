package unnamed;

import androidx.window.layout.util.WindowMetricsCompatHelper;

public final class SdkVersionSelector {

    static final SdkVersionSelector INSTANCE = new SdkVersionSelector();

    private SdkVersionSelector() {}

    /**
     * API 34 and up gets the API 34 window-metrics helper, API 30–33 the API 30 helper, and older
     * releases the base helper.

     */
    public WindowMetricsCompatHelper getInstance() {
        // The library keeps its three implementations to itself and chooses them the same way.
        return WindowMetricsCompatHelper.Companion.getInstance();

    }
}
