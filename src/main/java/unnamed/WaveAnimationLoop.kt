/*
 * Updates a float state with a pulsing level once per frame until the calling coroutine is
 * cancelled, and it needs a frame clock in that coroutine's context.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos
import kotlin.math.PI

class WaveAnimationLoop(
    private val level: MutableFloatState
) {
    suspend fun run() {
        val startNanos = withFrameNanos { it }
        while (true) {
            val now = withFrameNanos { it }
            // Mix of three slow sine waves, squared and clamped, gives a pulsing level.
            val t = (now - startNanos) / 1_000_000_000f * 2.0 * PI
            val a = (kotlin.math.sin(t / 7.0) + 1.0) / 2.0
            val b = (kotlin.math.sin(t / 2.3 + 1.1) + 1.0) / 2.0
            val c = (kotlin.math.sin(t / 0.7 + 2.4) + 1.0) / 2.0
            // The weights sum to 1, so rawLevel stays between 0 and 1; with all three waves at 0.5
            // it is 0.5, which squares to 0.25.
            val rawLevel = c * 0.15 + (b * 0.3 + a * 0.55)
            val shaped = (rawLevel * rawLevel).toFloat()
            level.floatValue = shaped.coerceIn(0.02f, 1f)
        }
    }
}
