package unnamed;

import android.view.Window;

/**
 * The base of activity's edge-to-edge implementations: before API 28 nothing is set on the window.
 */
public class WindowConfigurer {
    public void applyToWindow(Window window) {
    }
}
