package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs

/**
 * While [animate] is set, refreshes the produced value every 30 seconds,
 * ignoring changes smaller than 0.05.
 */
internal suspend fun ProduceStateScope<Float>.updateTimeHour(animate: Boolean) {
    // When not animating, the value is never refreshed.
    if (!animate) return

    while (true) {
        // Waits before reading, so the first refresh comes after 30 seconds.
        delay(30_000L)

        val newTime = currentTimeHour()
        // Smaller changes are dropped, e.g. a change from 10.00 to 10.04 keeps 10.00.
        if (abs(newTime - value) >= 0.05f) {
            value = newTime
        }
    }
}

/** Runs the [SuspendActionLambda] of the given [kind] on the view model's dispatcher. */
internal suspend fun SettingsViewModel.runAction(flag: Boolean, kind: Byte) {
    settings.update { suspendCoroutineUninterceptedOrReturn<Any?> { cont -> SuspendActionLambda((kind + 1).toByte(), flag, null).invoke(it, cont) } }
}

/** A settings switch (AiSettingsHandler): kind 0 auto-listen, 1 resume last session, 2 Bio-Time, 3 wake word. */
class ProduceStateTimerLambda(private val viewModel: SettingsViewModel, private val flag: Boolean, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runAction(flag, kind)
}
