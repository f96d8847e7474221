package unnamed;

import android.view.WindowManager;

/**
 * R8-merged holder of a small window helper: the display-cutout mode of a window's layout.
 */
public final class Tracing {
    private Tracing() {
    }

    public static void applyLayoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
