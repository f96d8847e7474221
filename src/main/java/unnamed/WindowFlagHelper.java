/*
 * Applies layout mode 1 to a window's attributes through Tracing.applyLayoutMode. A null window is
 * rejected by getClass().
 */
package unnamed;

import android.view.Window;

public class WindowFlagHelper extends WindowConfigurer {
    @Override
    public void applyToWindow(Window window) {
        window.getClass();
        Tracing.applyLayoutMode(window.getAttributes(), 1);
    }
}
