/*
 * Draws a row of spikes on a Canvas sized from the wave settings and redraws it as an animated
 * progress value changes. A loop started once feeds the progress Animatable and reads the newest
 * amplitude through a lambda. Each recomposition reads the progress and passes it, with cached
 * indices, brush and stroke, to WaveDrawTask.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.my.amali.domain.entity.WaveSettings

@Composable
fun AmaliaWaveform(
    amplitude: Float,
    settings: WaveSettings,
    color: Color,
    modifier: Modifier = Modifier
) {
    // Rebuilt only when spikeCount changes, so the drawing gets a stable list of spike positions.
    val indices = remember(settings.spikeCount) { List(settings.spikeCount) { it } }
    val brush = remember(color) { SolidColor(color) }
    val progress = remember { Animatable(0f) }
    // Lets the loop, which never restarts, still see the newest amplitude; 1.4 is clamped to 1.0.
    val targetAmp by rememberUpdatedState(amplitude.coerceIn(0f, 1f))

    LaunchedEffect(Unit) {
        AnimationLoopLambda(progress) { targetAmp }.run()
    }

    val density = LocalDensity.current
    // Reading the value here makes the composable recompose whenever the animation changes it.
    val t = progress.value

    // The width is held to at least 1.2 px: 0.5 dp at density 2 gives 1.0 px, which becomes 1.2.
    val strokePx = with(density) { settings.spikeWidth.dp.toPx() }.coerceAtLeast(1.2f)
    val stroke = remember(strokePx) { Stroke(width = strokePx) }

    Canvas(
        modifier = modifier
            .width(settings.totalWidthDp.dp)
            .height(settings.maxHeight.dp)
            .semantics { }
    ) {
        WaveDrawTask(t, settings, indices, brush, stroke).invoke(this)
    }
}
