package androidx.window.extensions.layout;

import android.content.Context;

/**
 * Stand-in for the window extensions that a device supplies (its layout component): this host has no folding or
 * split display, so nothing reports a layout. Listeners are the extensions' {@code Consumer}s
 * (androidx.window.extensions.core); the component keeps them until they are removed.
 */
public class WindowLayoutComponent {
    private final java.util.Map<Object, Context> listeners = new java.util.LinkedHashMap<>();

    public void addWindowLayoutInfoListener(Context context, Object consumer) {
        listeners.put(consumer, context);
    }

    public void removeWindowLayoutInfoListener(Object consumer) {
        listeners.remove(consumer);
    }
}
