/*
 * Drives a float state from an endless loop that stops only when the launching coroutine is
 * cancelled, which delay signals by throwing.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Endless ticker: variant 0 adds 0.1 every 100 ms, any other variant counts up from 0 by 0.033 every 33 ms.
 */
class FloatTickerCoroutine(
    private val progressState: MutableFloatState,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> {
                while (true) {
                    delay(100L)
                    // Adds onto whatever the state already holds, so this variant continues from
                    // any value set elsewhere.
                    progressState.floatValue += 0.1f
                }
            }
            else -> {
                // A local counter makes this variant restart from 0 on each launch and overwrite
                // outside changes on every tick.
                var p = 0f
                while (true) {
                    delay(33L)
                    p += 0.033f
                    progressState.floatValue = p
                }
            }
        }
    }
}
