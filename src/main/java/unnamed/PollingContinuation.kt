/*
 * Keeps the working state of DataStoreImpl.poll between suspensions. On resumption, invokeSuspend
 * records the result and calls poll(false, this), so the same object carries its saved fields back
 * into the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of [DataStoreImpl.poll] between suspensions
 * and re-enters it when resumed.
 */
internal class PollingContinuation(
    val owner: DataStoreImpl<Any?>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var source: DataStoreImpl<Any?>? = null
    var state: androidx.datastore.core.State<Any?>? = null
    var started: Boolean = false
    var resumeValue: Any? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeValue = result
        // The OR keeps the existing lower bits of resumeFlags and adds only the sign bit.
        resumeFlags = resumeFlags or Integer.MIN_VALUE

        return owner.poll(false, this)
    }
}
