package unnamed;

import android.os.Build;

public final class SdkVersionSelector {

    static final SdkVersionSelector INSTANCE = new SdkVersionSelector();

    private SdkVersionSelector() {}

    /**
     * API 34 and up gets ExtensionsApi34, API 30–33 ExtensionsApi30, and older releases
     * SourceReader.FALLBACK.
     */
    public WindowExtensionsProvider getInstance() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                ? ExtensionsApi34.INSTANCE :
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? ExtensionsApi30.INSTANCE
                : SourceReader.FALLBACK;
    }
}
