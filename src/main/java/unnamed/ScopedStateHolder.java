/*
 * Groups a coroutine scope and a callback with a per-instance lock object and a volatile cache
 * field whose writes other threads see.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedStateHolder {

    public final ValueCallback action;

    public final CoroutineScope scope;

    public volatile ActivityHolder cached;

    public final Object lock;

    public ScopedStateHolder(CoroutineScope scope, ValueCallback action) {
        this.lock = new Object();
        this.action = action;
        this.scope = scope;
    }
}
