/*
 * Reads the api field from the first UserSettings value that the settings store's flow emits,
 * packaged as a two-argument suspend lambda. invoke builds a fresh instance through create and
 * starts it. invokeSuspend then works in two passes: started separates the first call, which
 * subscribes to the flow and may suspend, from the resume that delivers the settings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.my.amali.domain.entity.UserSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class FetchApiKeyCoroutine(
    val repository: AppContainer,
    continuation: Continuation<Any?>?,
    val mode: Byte
) : SuspendLambda(2, continuation), BiValueCallback {
    /**
     * Stays false until the flow has been asked for its first value. Once it is true, the next
     * invokeSuspend reads its result as the resumed UserSettings.
     */
    var started = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            // Each start gets its own instance, so started is never shared between runs. Mode 0
            // stays 0, and any other value becomes 1.
            0.toByte() -> FetchApiKeyCoroutine(repository, completion as Continuation<Any?>, 0)
            else -> FetchApiKeyCoroutine(repository, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope, continuation as Continuation<*>) as FetchApiKeyCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        return if (started) {
            if (!started) {
                ErrorLog.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                null
            } else {
                ResultUtils.throwOnFailure(result)
                (result.getOrNull() as UserSettings).api
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val flow = AppContainer.settingsStore().settings
            started = true
            // Passing this as the continuation makes a suspended first() resume back into
            // invokeSuspend. If it returns at once, the value is used directly.
            val first = suspend { flow.first() }.startCoroutineUninterceptedOrReturn(this)
            if (first === coroutineSuspended) return coroutineSuspended
            (first as UserSettings).api
        }
    }
}
