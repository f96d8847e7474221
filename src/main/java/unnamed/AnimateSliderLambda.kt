/*
 * Eases the animatable toward a value derived from a three-slot state array once per frame, or
 * zeroes both when animation is off. The step size grows with progressState and with the time
 * elapsed between frames.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope

class AnimateSliderLambda(
    val animate: Boolean,
    val animatable: Animatable<Float, AnimationVector1D>,
    val valueState: MutableState<FloatArray>,
    val progressState: State<Float>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!animate) {
            valueState.value = FloatArray(3) { 0f }
            animatable.snapTo(0f)
            return
        }

        // Two frames pass before the loop so that the first elapsed time is a real frame gap.
        var previousNanos = withFrameNanos { it }

        var frameNanos = withFrameNanos { it }
        while (true) {
            val elapsedNanos = (frameNanos - previousNanos).coerceAtLeast(1L)
            val elapsedSeconds = elapsedNanos.toFloat() / 1_000_000_000f
            val currentValue = median(valueState.value)
            val targetValue = animatable.value
            val isDecreasing = currentValue >= targetValue
            val rawProgress = MathUtils.clamp(progressState.value, 0.05f, 0.6f)
            // Rising moves 2.6 times faster: a progress of 0.3 gives 0.78 when rising and stays
            // 0.3 when falling.
            val speedupFactor = if (isDecreasing) 1f else 2.6f
            val easedProgress = (rawProgress * speedupFactor).coerceAtMost(1f)
            val frameDelta = MathUtils.clamp(elapsedSeconds * 60f, 0.25f, 4f)
            // This keeps the step independent of frame rate: falling at 0.3 over two 60 fps frames
            // keeps 0.7^2 = 0.49, so 51% of the gap closes.
            val retainedFrames = (1f - easedProgress).pow(frameDelta).toFloat()
            val adjustedProgress = MathUtils.clamp(1f - retainedFrames, 0.01f, 1f)
            val updatedValue = FloatOps.interpolate(currentValue, targetValue, adjustedProgress, targetValue)

            if (updatedValue != targetValue) {
                animatable.snapTo(updatedValue)
            }

            previousNanos = frameNanos
            // The loop runs until the coroutine is cancelled, and withFrameNanos is where the
            // cancellation lands.
            frameNanos = withFrameNanos { it }
        }
    }
}
