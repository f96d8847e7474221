/*
 * Runs a GuardedTask on the dispatcher from DispatcherProvider. Cancellation is rethrown so the
 * calling coroutine can stop, and any other Exception ends the call quietly.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class GuardedSuspendLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(DispatcherProvider.dispatcher(), GuardedTask())
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            // Failures of the task are deliberately swallowed; only cancellation propagates.
        }
    }
}
