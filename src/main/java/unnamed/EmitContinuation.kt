/*
 * Holds the suspended state of PreferencesMappingCollector.emit: label and the four spill fields
 * are there for emit to store and read its progress. invokeSuspend saves the result, sets the
 * label's sign bit and calls emit again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("EXPOSED_SUPER_CLASS")
class EmitContinuation(
    scope: PreferencesMappingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedValue: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    @JvmField
    var spill1: Any? = null

    @JvmField
    var spill2: Any? = null

    @JvmField
    var spill3: Any? = null

    @JvmField
    var spill4: Any? = null

    @JvmField
    val scope: PreferencesMappingCollector = scope

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedValue = result
        label = label or Int.MIN_VALUE
        return scope.emit(null, this)
    }
}
