/*
 * Keeps the working values of CommandSender.dispatch across suspensions in these fields. When the
 * coroutine resumes, invokeSuspend stores the incoming result and calls dispatch again, passing
 * this same object so the call continues with its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.my.amali.data.model.DeviceCommand
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A continuation that holds sync state
 * between suspensions of [CommandSender.dispatch].
 */
internal class CommandSyncContinuation(
    val owner: CommandSender,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var key: Any? = null
    var value: Any? = null
    var extra: Any? = null
    var collection: Collection<Any?>? = null
    var iterator: Iterator<Any?>? = null
    var current: Any? = null
    var command: DeviceCommand? = null
    var result: Any? = null
    var pending: Collection<Any?>? = null

    var index: Int = 0
    var count: Int = 0

    var resumeValue: Any? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(input: Result<Any?>): Any? {
        resumeValue = input
        // Only the sign bit is set, so the lower bits of resumeFlags keep their earlier value.
        resumeFlags = resumeFlags or Integer.MIN_VALUE

        return owner.dispatch(null, this)
    }
}
