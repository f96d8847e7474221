@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.IOException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
class ReadContinuation(
    @JvmField val owner: CommandSender,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    /**
     * The saved fields hold sendCommand locals across a suspension.
     */
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var savedFlag: Boolean = false

    @JvmField
    var savedNumber: Int = 0

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    /**
     * Declared so Java callers can catch the checked IOException that sendCommand may throw on
     * resume.
     */
    @Throws(IOException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed so the owner's state machine reuses it.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.sendCommand(null, this)
    }

}

/**
 * sendCommand's JVM form: the open-app launch (ActionLambda kind 4: package name, then label, then
 * the store's search) for [pkgOrLabel]. ReadContinuation re-enters it with null on resume, and
 * then the launch's result is handed on.
 */
fun CommandSender.sendCommand(pkgOrLabel: Any?, completion: Continuation<Any?>): Any? {
    if (completion is ReadContinuation && completion.label and Int.MIN_VALUE != 0) {
        completion.label -= Int.MIN_VALUE
        return completion.result.getOrThrow()
    }
    val continuation = ReadContinuation(this, completion as ContinuationImpl)
    continuation.savedFirst = pkgOrLabel
    return suspend { ActionLambda(4.toByte(), null, this, pkgOrLabel).invoke(null) }
        .startCoroutineUninterceptedOrReturn(continuation)
}
