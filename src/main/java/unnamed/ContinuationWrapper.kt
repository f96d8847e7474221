/*
 * Continuation used by FontMetadataLoader.load: each resumption stores the incoming result, sets
 * the sign bit of resultLabel and calls the owner's load again with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationWrapper : ContinuationImpl {
    var holder: FontMetadataLoader? = null
    var result: Any? = null
    var resultLabel: Int = 0
    val owner: FontMetadataLoader?

    constructor(
        owner: FontMetadataLoader?,
        impl: ContinuationImpl?
    ) : super(impl) {
        this.owner = owner
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Set the sign bit before re-entering load
        this.resultLabel = resultLabel or Int.MIN_VALUE
        // Throws if owner is null, since the constructor accepts a null owner.
        return (owner as FontMetadataLoader).load(this)
    }
}
