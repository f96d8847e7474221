package unnamed

import com.my.amali.data.model.Conversation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The JVM forms (arguments, then the caller's continuation) of suspend functions that a
// hand-written continuation re-enters; each runs the function under the given continuation.

/** createConversation, whose continuation ConversationSuspendImpl keeps the new conversation. */
fun ConversationRepository.handleConversation(title: String?, completion: Continuation<Conversation>): Any? =
    suspend { createConversation(title.orEmpty()) }.startCoroutineUninterceptedOrReturn(completion)

/** PreferencesMappingCollector.emit, whose continuation is EmitContinuation. */
fun PreferencesMappingCollector.emit(value: Any?, completion: Continuation<Unit>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(completion)
