package unnamed;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The one listener that WindowLayoutRegistry registers with the layout component for a context: it hands each layout
 * it receives to the callbacks of that context, and a callback added later gets the last layout at once.
 */
public final class LayoutInfoAdapter implements Consumer {
    public final Context context;
    public final ReentrantLock lock = new ReentrantLock();
    public final Set<androidx.core.util.Consumer> callbacks = new LinkedHashSet<>();
    private Object lastLayout;

    public LayoutInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Object layout) {
        lock.lock();
        try {
            lastLayout = layout;
            for (androidx.core.util.Consumer callback : callbacks) {
                callback.accept(layout);
            }
        } finally {
            lock.unlock();
        }
    }

    public void addCallback(androidx.core.util.Consumer callback) {
        lock.lock();
        try {
            if (lastLayout != null) {
                callback.accept(lastLayout);
            }
            callbacks.add(callback);
        } finally {
            lock.unlock();
        }
    }
}
