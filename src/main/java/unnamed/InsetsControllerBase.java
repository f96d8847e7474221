package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * core's insets builder for API 29 and up, as far as InsetsPresenter uses it: the platform builder
 * that it writes into, started from the given insets. Core keeps its own builder to itself.
 */
public class InsetsControllerBase {
    public final WindowInsets.Builder host;

    public InsetsControllerBase() {
        this.host = new WindowInsets.Builder();
    }

    public InsetsControllerBase(WindowInsetsCompat insets) {
        WindowInsets platformInsets = insets.toWindowInsets();
        this.host = platformInsets != null ? new WindowInsets.Builder(platformInsets) : new WindowInsets.Builder();
    }

    /** Sets the insets of the given types; the API 29 builder has no per-type insets. */
    public void applyInsets(int typeMask, Insets insets) {
    }
}
