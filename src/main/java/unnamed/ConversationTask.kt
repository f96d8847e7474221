package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Deletes a stored conversation, then runs [onDone] (the detail page's delete, DispatchLambda kind 7): MultiCaseCoroutine kind 3. */
class ConversationTask(
    private val viewModel: ConversationViewModel,
    private val id: String,
    private val onDone: Action,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MultiCaseCoroutine(3, viewModel, id, onDone)(scope)
    }
}
