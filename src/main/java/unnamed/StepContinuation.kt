// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.StorageConnection
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that, when resumed, stores the outcome and re-enters machine.step with itself
 * passed as the continuation.
 */
@Suppress("EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
class StepContinuation(
    val machine: StorageConnection<Any?>,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var stateHolder: PathSinkBase? = null
    var lastMachine: StorageConnection<Any?>? = null
    var resumed = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The outcome is stored before stepping so that step can read it through this
        // continuation.
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the low bits of label, so 2
        // becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        return machine.step(null, this)
    }
}
