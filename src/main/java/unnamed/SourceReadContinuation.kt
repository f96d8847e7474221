/*
 * Carries the suspended state of PathSinkBase.readSource. The owner is fixed at construction, and
 * savedOwner, source and label are there for readSource to keep its progress. invokeSuspend stores
 * the result, sets the label's sign bit and calls readSource again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

import okio.BufferedSource

@Suppress("EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
class SourceReadContinuation(owner: PathSinkBase, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    @JvmField
    var savedOwner: PathSinkBase? = null

    @JvmField
    var source: BufferedSource? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    @JvmField
    val owner: PathSinkBase

    init {
        this.owner = owner
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return PathSinkBase.readSource(owner, this)
    }
}
