/*
 * Holds the suspended state of Quarter.process between resumptions: a saved Quarter, a saved
 * number, the last result and a label. On resume it stores the result, sets the label's top bit
 * and calls owner.process again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProcessContinuation(
    @JvmField val owner: Quarter,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    var savedQuarter: Quarter? = null

    @JvmField
    var savedNumber: Int = 0

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed so the owner's state machine reuses it.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.process(this)
    }
}
