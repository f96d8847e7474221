/*
 * Holds the window-extensions layout component and its consumer adapter for subclasses, which must
 * supply how a callback is attached for a context and run on the given executor, and how it is
 * later detached.
 */
package unnamed;

import android.content.Context;

import androidx.core.util.Consumer;
import androidx.window.core.ConsumerAdapter;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.concurrent.Executor;

/** Base of the window-layout backends: the device's layout component, to which listeners are added. */
public abstract class LayoutComponentBase {
    public final WindowLayoutComponent component;
    public final ConsumerAdapter consumerAdapter;

    public LayoutComponentBase(WindowLayoutComponent component, ConsumerAdapter consumerAdapter) {
        this.component = component;
        this.consumerAdapter = consumerAdapter;
    }

    public abstract void addListener(Context context, Executor executor, Consumer callback);

    public abstract void removeListener(Consumer callback);
}
