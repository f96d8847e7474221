package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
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
    withContext(viewModelScope.dispatcher, SuspendActionLambda(flag, null, kind))
}
