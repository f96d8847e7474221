/*
 * Keeps the suspended state of FontMetadataLoader.loadLocked between resumptions: previousOwner
 * and mutex hold values across the suspension, and label records the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadLockedContinuation(
    private val owner: FontMetadataLoader,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var previousOwner: FontMetadataLoader? = null

    @JvmField
    var mutex: Mutex? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call
        this.label = this.label or Integer.MIN_VALUE
        // Re-entering loadLocked with this object, rather than a fresh one, makes it continue from
        // the saved state.
        return owner.loadLocked(this)
    }
}
