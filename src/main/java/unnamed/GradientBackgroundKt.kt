/*
 * Paints an animated backdrop: a full-size canvas drawn by WaveDrawTask, with MotifLayer stacked
 * on top in a Box. A remembered float state, also given to DriftPhaseEffect in a LaunchedEffect,
 * is the canvas's time source.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

@Composable
fun BackdropCanvas(colorPalette: ColorPalette, style: GlassStyle, paletteProgress: Float, time: State<Float>, modifier: Modifier) {
    val daySky = LocalDayPhase.current
    val clamp = MathUtils.clamp(paletteProgress, 0.0f, 1.0f)
    // Keyed on every input, so a new WaveDrawTask is built only when one changes; time is keyed as
    // a State object, so a new time value alone keeps the same task.
    val task = remember(time, colorPalette, clamp, style, daySky) { WaveDrawTask(time, colorPalette, clamp, style, daySky) }
    Canvas(modifier) { task.invoke(this) }
}

@Composable
fun GradientBackground(
    modifier: Modifier,
    paletteProgress: Float = 0.75f,
    scene: Motif = Motif.AUTO,
    motionLevel: Float = 1.0f,
    colorPalette: ColorPalette = currentPalette(),
    motifIntensity: Float = 1.0f,
) {
    val style = LocalGlassStyle.current
    LocalDayPhase.current
    val progress = MathUtils.clamp(paletteProgress, 0.0f, 1.0f)
    // Intensity is clamped to 0.42..1 and then scaled: with progress 0.75 and intensity 0.2, fx =
    // 0.42 × 0.75 = 0.315, already inside the canvas's own 0..1 clamp.
    val fx = MathUtils.clamp(motifIntensity, 0.42f, 1.0f) * progress
    val time = rememberDriftPhase()
    Box(modifier) {
        BackdropCanvas(colorPalette, style, fx, time, Modifier.fillMaxSize())
        MotifLayer(Modifier.fillMaxSize(), scene, motionLevel)
    }
}

@Composable
private fun rememberDriftPhase(): MutableFloatState {
    val phase = remember { mutableFloatStateOf(0.0f) }
    @Suppress("UNCHECKED_CAST")
    val effect = remember { DriftPhaseEffect(phase, null, 0) as suspend CoroutineScope.() -> Unit }
    // Keyed on Unit, the effect starts once on entering composition, is not restarted on
    // recomposition, and is cancelled on leaving.
    LaunchedEffect(Unit, effect)
    return phase
}
