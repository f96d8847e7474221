/*
 * Switches the window's status and navigation bars between light and dark appearance by setting or
 * clearing the matching system UI visibility bit on the decor view. OR and AND-NOT keep all other
 * visibility bits intact.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class WindowBarsHelper extends CircadianPhaseLabels {

    /**
     * The window
     */
    public final Window window;

    public WindowBarsHelper(Window window) {
        super((byte) 22);
        this.window = window;
    }

    @Override
    public final void setLightNavigationBar(boolean isLight) {
        int SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR = 16;
        Window window = this.window;
        // The light bar bit only takes effect when the window draws its own bar backgrounds and is
        // not translucent, so those window flags are set first; the dark path clears only the bit
        // and leaves the window flags as they are.
        if (isLight) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(~SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR & decorView.getSystemUiVisibility());
        }
    }

    @Override
    public final void setLightStatusBar(boolean isLight) {
        if (isLight) {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR & decorView.getSystemUiVisibility());
        }
    }
}
