/*
 * Suspend lambda with three jobs picked by kind, each using delta. Kind 0 runs BrightnessWriter on
 * Dispatchers.Default, kind 1 sets the target's volume to its current percent plus delta, and kind
 * 2 updates the repository store with a RetentionSettingAction. invoke builds a fresh instance
 * through create and starts it with a successful Unit. The first invokeSuspend call starts the
 * work and sets resumed. If the work suspends, the later resumption re-enters invokeSuspend, which
 * then only rethrows a failure and returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class SuspendWorkLambda : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Set before the work starts, so the resumption that re-enters invokeSuspend returns instead
     * of starting the work again.
     */
    var resumed: Boolean = false
    val kind: Byte
    val target: Any
    val delta: Int

    constructor(
        target: Any,
        delta: Int,
        completion: Continuation<Any?>?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.delta = delta
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (this.kind.toInt()) {
            0 -> SuspendWorkLambda(
                target = this.target as DeviceStatusMonitor,
                delta = this.delta,
                completion = completion as Continuation<Any?>,
                kind = 0.toByte()
            )
            1 -> SuspendWorkLambda(
                target = this.target as DeviceStatusMonitor,
                delta = this.delta,
                completion = completion as Continuation<Any?>,
                kind = 1.toByte()
            )
            else -> SuspendWorkLambda(
                target = this.target as SettingsViewModel,
                delta = this.delta,
                completion = completion as Continuation<Any?>,
                kind = 2.toByte()
            )
        } as Continuation<Unit>
    }

    /**
     * invoke never reuses this instance's resumed flag, because every call runs on a new instance
     * from create.
     */
    override fun invoke(p1: Any?, completion: Any?): Any? {
        val scope = p1 as CoroutineScope?
        val continuation = completion as Continuation<*>
        return when (this.kind.toInt()) {
            0 -> (create(scope, continuation) as SuspendWorkLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(scope, continuation) as SuspendWorkLambda).invokeSuspend(Result.success(Unit))
            else -> (create(scope, continuation) as SuspendWorkLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        when (this.kind.toInt()) {
            0 -> {
                if (this.resumed) {
                    ResultHelper.throwOnFailure(value)
                    return Unit
                }
                ResultHelper.throwOnFailure(value)
                val r = this.target as DeviceStatusMonitor
                this.resumed = true
                // This lambda is the continuation, so when withContext suspends, the work on
                // Default resumes here; either way kind 0 ends with Unit.
                val result = (suspend { withContext(Dispatchers.Default, BrightnessWriter(r, this.delta, null)) })
                    .startCoroutineUninterceptedOrReturn(this)
                return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            1 -> {
                val r = this.target as DeviceStatusMonitor
                if (this.resumed) {
                    ResultHelper.throwOnFailure(value)
                    // Kind 1 returns setVolume's result rather than Unit, both directly and after
                    // resumption.
                    return value.getOrNull()
                }
                ResultHelper.throwOnFailure(value)
                val companion = DeviceStatusMonitor.Companion
                // Example: 95 percent with delta 10 gives 105, clamped to 100; 3 with delta -10
                // gives 0.
                val clamped = MathUtils.clamp(r.getVolumePercent() + this.delta, 0, 100)
                this.resumed = true
                val result = r.setVolume(clamped, this)
                return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else result
            }
            else -> {
                if (this.resumed) {
                    ResultHelper.throwOnFailure(value)
                    return Unit
                }
                ResultHelper.throwOnFailure(value)
                val repository = (this.target as SettingsViewModel).repository
                this.resumed = true
                // delta goes into the action that AndroidUtils.update applies to the store.
                val result = AndroidUtils.update(repository.store, RetentionSettingAction(this.delta, null), this)
                return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
        }
    }
}
