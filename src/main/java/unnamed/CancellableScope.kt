/*
 * Wraps a coroutine context as a scope whose close cancels that context, ending coroutines started
 * in it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CancellableScope(val context: CoroutineContext): AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context

    override fun close() {
        context.cancel()
    }
}
