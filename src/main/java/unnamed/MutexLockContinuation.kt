/*
 * Keeps the mutex, locked flag and resume label of a suspended SingleProcessCoordinator.lock call;
 * each resume stores the result and calls lock again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.SingleProcessCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Mutex

/** Continuation of [SingleProcessCoordinator.lock]. */
internal class MutexLockContinuation(
    val outer: SingleProcessCoordinator,
    impl: Continuation<Any?>?
) : ContinuationImpl(impl) {
    var mutex: Mutex? = null
    var locked: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while leaving the lower label bits unchanged.
        label = label or Int.MIN_VALUE

        return outer.lock(null, this)
    }
}
