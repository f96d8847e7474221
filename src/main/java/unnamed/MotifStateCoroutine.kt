/*
 * A two-argument suspend lambda with three fixed behaviours chosen by kind, none of which
 * suspends. Kind 0 starts a captured Job, kind 1 reports whether its argument is not EmptyState,
 * and kind 2 sets a captured MutableState<Boolean> to true. invoke builds a fresh instance through
 * create, bound to the given completion, and runs it once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

internal class MotifStateCoroutine : SuspendLambda, (Any?, Any?) -> Any? {
    var target: Any? = null
    val kind: Byte

    constructor(i: Int, continuation: Continuation<*>?) : super(i, continuation as Continuation<Any?>?) {
        kind = 1
    }

    constructor(o: Any?, continuation: Continuation<*>?, kind: Byte) : super(2, continuation as Continuation<Any?>?) {
        this.kind = kind
        target = o
    }

    /**
     * Kinds 0 and 2 copy the captured target into the new instance; kind 1 captures the incoming
     * value instead, so its check applies to the argument given to invoke.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind.toInt()) {
            0 -> MotifStateCoroutine(target as Job, completion, 0)
            1 -> MotifStateCoroutine(2, completion).also { it.target = value }
            else -> MotifStateCoroutine(target as MutableState<*>, completion, 2)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Continuation. Kind 1 returns its Boolean; the other kinds return Unit.
        val coroutine = create(p1, p2 as Continuation<*>) as MotifStateCoroutine
        return when (kind.toInt()) {
            1 -> coroutine.invokeSuspend(Result.success(Unit))
            else -> {
                coroutine.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind.toInt()) {
            0 -> {
                result.throwOnFailure()
                (target as Job).start()
                return Unit
            }
            1 -> {
                result.throwOnFailure()
                return target !is EmptyState
            }
            else -> {
                result.throwOnFailure()
                (target as MutableState<Boolean>).value = true
                return Unit
            }
        }
    }
}
