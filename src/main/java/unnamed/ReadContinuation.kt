@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.IOException

import kotlin.coroutines.jvm.internal.ContinuationImpl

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
