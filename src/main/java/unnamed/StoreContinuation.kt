/*
 * Continuation that calls the repository's deleteAll again with itself when resumed. It stores the
 * resume result and sets the label's highest bit on each resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StoreContinuation(
    private val store: ConversationRepository,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return store.deleteAll(this)
    }
}
