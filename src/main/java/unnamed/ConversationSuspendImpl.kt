/*
 * Holds a suspended call's state between resumptions of ConversationRepository.handleConversation.
 * invokeSuspend stores the result, flags the label, and re-enters handleConversation with this
 * object as its continuation. Until then, the fields keep the call's saved values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import com.my.amali.data.model.Conversation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes ConversationRepository.handleConversation.
class ConversationSuspendImpl(
    @JvmField val repository: ConversationRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var savedValue: Any? = null

    @JvmField
    var conversation: Conversation? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the lower bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        // The null first argument is passed on every resumption.
        return this.repository.handleConversation(null, this as Continuation<Conversation>)
    }
}
