/*
 * Draws an animated particle layer, plus small previews, for a GlowMode motif on Compose canvases.
 * MotifLayer resolves which motif to show, builds 40 particles once per motif from a seeded random
 * source, and animates how many are visible from the density argument. It also advances a shared
 * phase every frame and hands all of these to a ParticleRingRenderer for drawing. MotifSwatch
 * draws a single preview through BubbleDrawAction, and drawRadialGlow paints a soft glow circle.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import java.util.Calendar
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.random.Random

internal object MotifRenderer {

    @Composable
    fun MotifLayer(
        density: Float,
        motif: GlowMode?,
        modifier: Modifier,
    ) {
        val palette = currentPalette()
        // Ordinal 0 turns the layer off; ordinal 1 follows the theme's motif or, without one, the time of day.
        val appearance: GlowMode = when (motif!!.ordinal) {
            0 -> GlowMode.OFF
            1 -> palette.motif?.takeIf { it != GlowMode.OFF } ?: run {
                val now = Calendar.getInstance()
                val hour = now.get(Calendar.HOUR_OF_DAY)
                val minute = now.get(Calendar.MINUTE)
                val t = hour + minute / 60f
                // sunUp is 1 at local noon and -1 at midnight: 06:00 gives cos(-π/2) = 0, so
                // FIREFLY; 09:00 gives about 0.71, so SAKURA; 03:00 gives about -0.71, so STARS.
                // The clock is read at each composition, so the motif changes only when this
                // function recomposes.
                val sunUp = cos(((t - 12f) / 12f) * Math.PI.toFloat()).coerceIn(-1f, 1f)
                when {
                    sunUp <= -0.35f -> GlowMode.STARS
                    sunUp <= 0f -> GlowMode.FIREFLY
                    sunUp <= 0.42f -> GlowMode.MAPLE
                    else -> GlowMode.SAKURA
                }
            }

            else -> motif
        }
        // Without a spec for the motif, or with density at or below 0.01, nothing is drawn and no
        // frame loop starts.
        val cfg = MotifResolver.specFor(appearance) ?: return
        if (density <= 0.01f) return
        val draw = remember(appearance) { DrawBlock.of(appearance) }
        val pixelsPerDp = LocalDensity.current.density
        val particles = remember(appearance) {
            // Seeded per motif so the particle layout stays the same across recompositions.
            val rnd = Random(appearance.ordinal * 7919)
            // All 40 particles are built whatever the density; the animated visible count decides
            // how many are shown.
            List(40) {
                val spread = rnd.nextFloat()
                val angle = rnd.nextFloat()
                val baseRadius = cfg.minRadius + (cfg.maxRadius - cfg.minRadius) * rnd.nextFloat()
                // Drift is driftSpeed × 0.055 scaled by a factor in [0.72, 1.28); the twinkle rate
                // uses a factor in [0.6, 1.4).
                val radialDrift = cfg.driftSpeed * 0.055f * (0.72f + rnd.nextFloat() * 0.56f)
                val baseTwinkle = 0.25f + rnd.nextFloat() * 0.5f
                val twinkleRate = cfg.twinkleSpeed * (0.6f + rnd.nextFloat() * 0.8f)
                // Even indices get direction 1 and odd ones -1, so half the particles move each
                // way.
                val direction = if (it % 2 == 0) 1f else -1f
                val spin = rnd.nextFloat() * 6.2831855f
                val wobble = rnd.nextFloat()
                val twinkleAmplitude = 0.45f + rnd.nextFloat() * 0.55f
                val sizeJitter = 0.35f + rnd.nextFloat() * 0.65f
                val baseSize = (cfg.particleSize + 0.4f) * sizeJitter
                // Arguments are matched by parameter name, not by meaning: baseRadius is passed as
                // startAngle, baseSize as offset and the wobble value as bloom.
                MotifParticle(
                    x0 = spread,
                    y0 = angle,
                    startAngle = baseRadius,
                    baseDrift = radialDrift,
                    baseTwinkle = baseTwinkle,
                    phaseRate = twinkleRate,
                    direction = direction,
                    angleOffset = spin,
                    bloom = wobble,
                    pulse = twinkleAmplitude,
                    offset = baseSize,
                )
            }
        }
        // Example: density 0.5 with maxCount 30 gives 15, while density 0.02 gives 0.6, which
        // rounds to 1. At least one particle shows while maxCount is positive, and the count never
        // exceeds the 40 particles built.
        val target = (density.coerceIn(0f, 1f) * cfg.maxCount).roundToInt()
            .coerceIn(if (cfg.maxCount > 0) 1 else 0, 40)
        // The State itself, not its value, goes to the renderer, so the 700 ms linear count change
        // is read at draw time.
        val visible = animateFloatAsState(
            targetValue = target.toFloat(),
            animationSpec = tween(700, easing = LinearEasing),
            label = "motifVisibleCount",
        )
        // Not keyed on appearance, so the same state is kept across motif changes; the effect
        // below advances it by the seconds between frames while the motif is shown.
        val phase = remember { mutableFloatStateOf(0f) }
        LaunchedEffect(appearance) {
            // last starts at 0 each time the effect starts, so the first frame after a motif
            // change adds no time and phase does not jump.
            var last = 0L
            while (true) withFrameNanos { now -> if (last != 0L) phase.floatValue += (now - last) / 1e9f; last = now }
        }
        val accents = MotifResolver.colorsFor(appearance)
        val spark = accents.first
        val soft = accents.second
        Canvas(modifier = modifier.fillMaxSize()) {
            ParticleRingRenderer(
                particles = particles,
                time = phase,
                visibleCount = visible,
                spark = spark,
                soft = soft,
                px = pixelsPerDp,
                palette = palette,
                cfg = cfg,
                draw = draw,
            ).draw(this)
        }
    }

    @Composable
    fun MotifSwatch(appearance: GlowMode, modifier: Modifier, selected: Boolean = true) {
        val accents = MotifResolver.colorsFor(appearance)
        val spark = accents.first
        val soft = accents.second
        val draw = remember(appearance) { DrawBlock.of(appearance) }
        Canvas(modifier = modifier) {
            BubbleDrawAction(
                appearance = appearance,
                spark = spark,
                soft = soft,
                draw = draw,
                s = selected,
            ).draw(this)
        }
    }

    /**
     * An extension's receiver becomes its first JVM parameter, so this function and
     * DrawScope.drawRadialGlow would share a JVM signature; the JvmName keeps them apart.
     */
    @JvmName("drawRadialGlowIn")
    fun drawRadialGlow(scope: DrawScope, spark: Color, center: Offset, radius: Float, alpha: Float) =
        scope.drawRadialGlow(spark, center, radius, alpha)

    /**
     * Does the same as drawRadialGlow under another name.
     */
    fun drawGlowDot(scope: DrawScope, spark: Color, center: Offset, radius: Float, alpha: Float) =
        scope.drawRadialGlow(spark, center, radius, alpha)

    fun DrawScope.drawRadialGlow(
        spark: Color,
        center: Offset,
        radius: Float,
        alpha: Float,
    ) {
        // The gradient and the circle both span 3.4 × radius, fading from spark at 30% of alpha to
        // transparent: radius 10 and alpha 1 give a 34-pixel circle that starts at alpha 0.3.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(spark.copy(alpha = alpha * 0.3f), Color.Transparent),
                center = center,
                radius = radius * 3.4f,
            ),
            radius = radius * 3.4f,
            center = center,
        )
    }
}
