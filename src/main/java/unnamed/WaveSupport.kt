package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.translate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** A drifting light blob of the animated background: phase in radians, origin as fractions of the size. */
data class BlobSpec(val phase: Float, val origin: Offset, val scale: Float)

/**
 * The drift phase of GradientBackground: adds the seconds between frames to the phase for as
 * long as the effect runs.
 */
class DriftPhaseEffect(private val phase: MutableFloatState, private val unused: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var last = 0L
        while (true) {
            withFrameNanos { now ->
                if (last != 0L) phase.floatValue += (now - last) / 1_000_000_000f
                last = now
            }
        }
    }
}

/** Keeps the waveform's animatable following the target amplitude, a step every 16 ms. */
class AnimationLoopLambda(private val animatable: Animatable<Float, *>, private val target: () -> Float) {
    suspend fun run() {
        while (true) {
            animatable.animateTo(target(), tween(durationMillis = 16, easing = LinearEasing))
            delay(16L)
        }
    }
}

/**
 * Frame scope of an animation that WaveDrawTask kind 3 steps: it remembers the first frame time,
 * from which the play time of later frames is counted.
 */
class AnimationFrameScope {
    var startTimeNanos: Long = Long.MIN_VALUE
}

/**
 * One animation frame (WaveDrawTask kind 3): the play time, stretched by the duration scale, gives
 * the animation's value, which goes to block.
 */
fun animationFrame(scope: AnimationFrameScope, durationScale: Float, animation: Animation<*, *>, state: AnimationState<*, *>, block: ValueCallback, frameTimeNanos: Long): Any {
    if (scope.startTimeNanos == Long.MIN_VALUE) scope.startTimeNanos = frameTimeNanos
    val playTime = if (durationScale == 0f) animation.durationNanos else ((frameTimeNanos - scope.startTimeNanos) / durationScale).toLong()
    block.invoke(animation.getValueFromNanos(playTime))
    return Unit
}

/**
 * The border of a generic outline (WaveDrawTask kind 1): the content, then the outline stroked
 * with the brush, clipped to the outline so only its inner half shows.
 */
fun drawGenericBorderContent(rect: Rect, outline: Outline.Generic, brush: Brush, strokeWidth: Float, clip: Path, scope: DrawScope): Any {
    (scope as? ContentDrawScope)?.drawContent()
    scope.translate(-rect.left, -rect.top) {
        clipPath(clip) {
            drawPath(outline.path, brush, style = Stroke(strokeWidth * 2f))
        }
    }
    return Unit
}
