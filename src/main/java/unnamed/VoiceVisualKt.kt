/*
 * Draws a filled circle whose radius follows a smoothed audio level and crossfades over 180 ms
 * between the active and inactive looks. rememberSmoothedLevel keeps the last three clamped level
 * samples. While active, a per-frame loop eases an Animatable toward their median by a factor of 1
 * − smoothing. When inactive, it animates the value back to 0.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

import com.my.amali.domain.entity.WaveSettings

/**
 * Голосовая визуализация: круг, размер которого следует за сглаженным уровнем звука.
 */
@Composable
fun AmaliaVoiceVisual(
    active: Boolean,
    level: Float,
    settings: WaveSettings,
    tint: Color,
    modifier: Modifier,
    size: Dp,
    contentDescription: String?,
) {
    val smoothedLevel = rememberSmoothedLevel(level, active, settings)

    val visualModifier = modifier.semantics {
        contentDescription?.let { this.contentDescription = it }
    }

    Box(
        modifier = visualModifier,
        contentAlignment = Alignment.Center
    ) {
        AnimatedContent(
            targetState = active,
            transitionSpec = { fadeIn(tween(180)) togetherWith fadeOut(tween(180)) },
            label = "voiceVisual"
        ) { targetActive ->
            Canvas(modifier = Modifier.size(size)) {
                val maxRadius = minOf(this.size.width, this.size.height) / 2f
                // Scale ranges from 0.38 to 1.0. For example, level 0.5 gives 0.38 + 0.31 = 0.69,
                // and a 100 px canvas (maxRadius 50) gives radius 34.5. Inactive ignores the level
                // entirely.
                val scale = if (targetActive) 0.38f + 0.62f * smoothedLevel else 0.38f
                drawCircle(
                    color = tint,
                    radius = maxRadius * scale,
                    center = center
                )
            }
        }
    }
}

@Composable
private fun rememberSmoothedLevel(level: Float, active: Boolean, settings: WaveSettings): Float {
    // Clamping keeps every stored sample within 0..1. rememberUpdatedState lets the running frame
    // loop read the latest smoothing value without restarting.
    val safeLevel = rememberUpdatedState(level.coerceIn(0f, 1f))
    val smoothing = rememberUpdatedState(settings.smoothing)

    // Последние три значения уровня; медиана по ним гасит одиночные выбросы.
    val smoothed = remember { Animatable(0f) }
    val history = remember { mutableStateOf(FloatArray(3)) }
    // The effect is keyed on the clamped value, so the window shifts only when the level changes
    // and repeated identical readings add no sample. For example, [0, 0, 0] plus a spike of 0.9
    // gives [0, 0, 0.9], whose median is still 0.
    LaunchedEffect(safeLevel.value) {
        val window = history.value
        history.value = floatArrayOf(window[1], window[2], safeLevel.value)
    }

    LaunchedEffect(active) {
        if (!active) {
            // History is not cleared here, so reactivation starts from the old samples.
            smoothed.animateTo(0f)
        } else {
            while (true) {
                withFrameNanos { }
                val current = smoothed.value
                // With smoothing 0.8, current 0.2 and median 0.7, the next value is 0.2 + 0.5 ×
                // 0.2 = 0.3. Smoothing 1 freezes the value, and 0 jumps straight to the median.
                // The loop ends only when active changes and the effect is cancelled.
                smoothed.snapTo(current + (median(history.value) - current) * (1f - smoothing.value))
            }
        }
    }

    // Reading the Animatable value during composition makes the caller recompose as the value
    // moves each frame.
    return smoothed.value
}

/**
 * Sorts a copy so the caller's window keeps its order. Returns the middle element, which for even
 * sizes is the upper of the two middle values, and returns 0 for an empty array.
 */
fun median(values: FloatArray): Float {
    if (values.isEmpty()) return 0f
    val sorted = values.clone().also { it.sort() }
    return sorted[sorted.size / 2]
}
