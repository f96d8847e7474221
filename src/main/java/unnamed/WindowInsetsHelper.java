package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public abstract class WindowInsetsHelper {
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        // Returns null when the view reports no root insets. The compat insets keep the root
        // insets and the root view's bounds, which core sets up on its own package-private parts.
        return ViewCompat.getRootWindowInsets(view);
    }
}
