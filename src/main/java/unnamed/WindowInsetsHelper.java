package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static InsetsCompat getRootWindowInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        // Returns null when the view reports no root insets.
        if (rootWindowInsets == null) {
            return null;
        }
        InsetsCompat insets = InsetsCompat.fromWindowInsets(rootWindowInsets, null);
        InsetsImpl impl = insets.impl;
        // The root insets and the root view must be set on impl before refreshRootState reads
        // them.
        impl.setRootInsets(insets);
        View rootView = view.getRootView();
        impl.readRootViewBounds(rootView);
        impl.attachRootView(rootView);
        impl.refreshRootState();
        return insets;
    }
}
