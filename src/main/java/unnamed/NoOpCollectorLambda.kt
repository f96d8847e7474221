/*
 * Provides a suspendable two-argument function that ignores its arguments and completes with Unit,
 * usable as a no-op collector. Both type values follow identical paths. invoke makes a fresh copy
 * through create and runs its body immediately, and that body only rethrows a failed result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class NoOpCollectorLambda(
    arity: Int,
    completion: Continuation<*>?,
    val type: Byte
) : SuspendLambda(arity, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Every type other than 0 maps to 1, and both values behave the same, so the copy acts
        // like the original.
        val lambda = when (type.toInt()) {
            0 -> NoOpCollectorLambda(2, completion, 0)
            else -> NoOpCollectorLambda(2, completion, 1)
        }
        @Suppress("UNCHECKED_CAST")
        return lambda as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        when (type.toInt()) {
            0 -> (create(value, completion as Continuation<*>) as NoOpCollectorLambda)
                .invokeSuspend(Result.success(Unit))

            else -> (create(value, completion as Continuation<*>) as NoOpCollectorLambda)
                .invokeSuspend(Result.success(Unit))
        }
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (type.toInt()) {
            0 -> {
                result.throwOnFailure()
                return Unit
            }

            else -> {
                result.throwOnFailure()
                return Unit
            }
        }
    }
}
