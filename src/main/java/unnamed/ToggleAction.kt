package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The block that collectAsStateWithLifecycle repeats while the lifecycle is at least its state (LifecycleCollectAction
 * kind 0): it collects the flow into the produced state, in [context] where one is given.
 */
class ToggleAction(
    private val context: CoroutineContext,
    private val flow: Flow<*>,
    private val scope: ProduceStateScope<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        if (context == EmptyCoroutineContext) {
            flow.collect { scope.value = it }
        } else {
            withContext(context) { flow.collect { scope.value = it } }
        }
        return Unit
    }
}
