/*
 * Shares one LayoutInfoAdapter per Context among its window layout callbacks. The adapter is
 * registered with the WindowLayoutComponent when its context's first callback arrives, and
 * unregistered when its last callback is removed. Two maps are kept in step under one lock:
 * contextToAdapters finds a context's adapter, and listenerToContext finds a callback's context
 * when it is removed.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class WindowLayoutRegistry extends LayoutComponentBase {
    public final LinkedHashMap contextToAdapters;
    public final ReentrantLock lock;
    /**
     * Reverse index for removeListener, since the callback passed there does not name its context.
     */
    public final LinkedHashMap listenerToContext;

    public WindowLayoutRegistry(WindowLayoutComponent windowLayoutComponent, androidx.window.core.ConsumerAdapter consumerLoader) {
        super(windowLayoutComponent, consumerLoader);
        this.lock = new ReentrantLock();
        this.contextToAdapters = new LinkedHashMap();
        this.listenerToContext = new LinkedHashMap();
    }

    @Override
    public final void addListener(Context context, java.util.concurrent.Executor executor, androidx.core.util.Consumer callback) {
        LinkedHashMap adapters = this.contextToAdapters;
        // getClass() rejects a null context before the lock is taken.
        context.getClass();
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            LayoutInfoAdapter existing = (LayoutInfoAdapter) adapters.get(context);
            Map listeners = this.listenerToContext;
            if (existing != null) {
                // A later callback for a known context joins the existing adapter, and the
                // component is not registered with again.
                existing.addCallback(callback);
                listeners.put(callback, context);
            } else {
                // First callback for this context: register a new adapter with the component.
                LayoutInfoAdapter adapter = new LayoutInfoAdapter(context);
                adapters.put(context, adapter);
                listeners.put(callback, context);
                adapter.addCallback(callback);
                component.addWindowLayoutInfoListener(context, (Consumer) adapter);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void removeListener(androidx.core.util.Consumer callback) {
        LinkedHashMap adapters = this.contextToAdapters;
        LinkedHashMap listeners = this.listenerToContext;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Context context = (Context) listeners.get(callback);
            // A callback that was never added, or was already removed, is ignored.
            if (context == null) {
                return;
            }
            LayoutInfoAdapter adapter = (LayoutInfoAdapter) adapters.get(context);
            if (adapter == null) {
                return;
            }
            // The adapter's callbacks are changed under the adapter's own lock while the registry
            // lock is still held, so the lock order is registry first, then adapter.
            ReentrantLock adapterLock = adapter.lock;
            adapterLock.lock();
            try {
                adapter.callbacks.remove(callback);
            } finally {
                adapterLock.unlock();
            }
            listeners.remove(callback);
            // Unregister the adapter once its last callback is gone.
            if (adapter.callbacks.isEmpty()) {
                adapters.remove(context);
                component.removeWindowLayoutInfoListener((Consumer) adapter);
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
