@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspending lambda that combines a list, a map and a string into a [BlobSpec].
 */
@Suppress("EXPOSED_SUPER_CLASS")
class ChainLambda(arity: Int, continuation: Continuation<Any?>?) :
    SuspendLambda(arity, continuation), Function4<Any?, Any?, Any?, Any?, Any?> {

    @JvmField
    var list: List<*>? = null

    @JvmField
    var map: Map<*, *>? = null

    @JvmField
    var text: String? = null

    /**
     * Each call builds a new instance from the arguments, so fields on the receiver are not read.
     * The body runs at once with a Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val list = p1 as List<*>?
        val map = p2 as Map<*, *>?
        val text = p3 as String?
        val continuation = p4 as Continuation<Any?>?
        val lambda = ChainLambda(4, continuation)
        lambda.list = list
        lambda.map = map
        lambda.text = text
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val list = this.list
        val map = this.map
        val text = this.text
        // A failed result is rethrown before any BlobSpec is built.
        result.getOrThrow()
        // Any of the three parts may be null.
        return BlobSpec(list, map, text)
    }
}
