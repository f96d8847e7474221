@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.SingleProcessCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Continuation of the suspending [SingleProcessCoordinator.runLocked] call. Each resumption
 * stores the result, flags the call as resumed and re-enters it.
 */
internal class LockedContinuation(
    val owner: SingleProcessCoordinator,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * These are kept on the continuation so their values outlive a suspension.
     */
    var value: Any? = null
    var mutex: Mutex? = null
    var result: Result<Any?> = Result.success(null)
    var stateLabel: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR adds only the sign bit. The lower bits of stateLabel keep their value.
        stateLabel = stateLabel or Int.MIN_VALUE
        return owner.runLocked(null, this)
    }
}
