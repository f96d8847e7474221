package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * How a motif's particles look and move: radius range, drift and twinkle speed, particle size in
 * dp, the most particles shown, and the behaviour (falling with sway, or floating with drift).
 */
class MotifSpec(
    val minRadius: Float,
    val maxRadius: Float,
    val driftSpeed: Float,
    val twinkleSpeed: Float,
    val particleSize: Float,
    val maxCount: Int,
    val behavior: MotifBehavior,
) {
    /** Floating motifs (stars, fireflies) get a glow behind their swatch shapes; falling ones don't. */
    val enabled: Boolean get() = behavior.falling
}

/** Colours and particle specs of the motifs. */
object MotifResolver {
    @JvmField val starsGlow: Long = Color(0xFFF4F1FF).value.toLong()
    @JvmField val starsAccent: Long = Color(0xFFB9C2FF).value.toLong()
    @JvmField val fireflyGlow: Long = Color(0xFFFFE08A).value.toLong()
    @JvmField val fireflyAccent: Long = Color(0xFFB8F28C).value.toLong()
    @JvmField val mapleGlow: Long = Color(0xFFF28C3C).value.toLong()
    @JvmField val mapleAccent: Long = Color(0xFFD9482B).value.toLong()
    @JvmField val sakuraGlow: Long = Color(0xFFFFC7DA).value.toLong()
    @JvmField val sakuraAccent: Long = Color(0xFFF58FB4).value.toLong()
    @JvmField val snowGlow: Long = Color(0xFFFFFFFF).value.toLong()
    @JvmField val snowAccent: Long = Color(0xFFCFE4FF).value.toLong()

    /** OFF and AUTO have no spec of their own (AUTO is resolved to a motif first). */
    fun specFor(motif: GlowMode?): MotifSpec? = when (motif) {
        GlowMode.STARS -> MotifSpec(0.1f, 0.5f, 0.4f, 0.55f, 2.2f, 34, MotifBehavior(false, 0f, 0f, 34, 2f, 4f, 1f, 0))
        GlowMode.FIREFLY -> MotifSpec(0.2f, 0.6f, 0.8f, 0.8f, 2.6f, 22, MotifBehavior(false, 0f, 0f, 22, 2f, 5f, 1f, 0))
        GlowMode.MAPLE -> MotifSpec(0.2f, 0.8f, 1.0f, 0.4f, 6.5f, 14, MotifBehavior(true, 1f, 0.03f, 14, 5f, 9f, 1f, 0x80))
        GlowMode.SAKURA -> MotifSpec(0.2f, 0.8f, 0.9f, 0.45f, 5.0f, 18, MotifBehavior(true, 1f, 0.035f, 18, 4f, 7f, 1f, 0x80))
        GlowMode.SNOW -> MotifSpec(0.1f, 0.6f, 0.7f, 0.3f, 4.0f, 30, MotifBehavior(true, 0.5f, 0.02f, 30, 3f, 6f, 1f, 0x80))
        else -> null
    }

    /** The spark (glow) and soft (accent) colours of a motif; OFF and AUTO get the stars' pair. */
    fun colorsFor(motif: GlowMode?): Pair<Color, Color> {
        val (glow, accent) = when (motif) {
            GlowMode.FIREFLY -> fireflyGlow to fireflyAccent
            GlowMode.MAPLE -> mapleGlow to mapleAccent
            GlowMode.SAKURA -> sakuraGlow to sakuraAccent
            GlowMode.SNOW -> snowGlow to snowAccent
            else -> starsGlow to starsAccent
        }
        return Color(glow.toULong()) to Color(accent.toULong())
    }
}

/** The pack BubbleDrawAction reads for a motif swatch. */
object ModeColorFactory {
    fun forMode(mode: GlowMode): MotifSpec? = MotifResolver.specFor(mode)
}

/**
 * One particle of a motif layer, built with random values by MotifRenderer. Positions and
 * fractions are 0..1, frequencies are per second of the layer's phase, size is in dp.
 */
class MotifParticle(
    val x0: Float,
    val y0: Float,
    val startAngle: Float,
    val baseDrift: Float,
    val baseTwinkle: Float,
    val phaseRate: Float,
    val direction: Float,
    val angleOffset: Float,
    val bloom: Float,
    val pulse: Float,
    val offset: Float,
) {
    val x: Float get() = x0
    val y: Float get() = y0
    val size: Float get() = offset
    val depth: Float get() = pulse
    val colorFraction: Float get() = bloom
    val fallSpeed: Float get() = baseDrift * (1f + startAngle)
    val swayFrequency: Float get() = baseTwinkle
    val wobbleFrequency: Float get() = phaseRate
    val flickerFrequency: Float get() = phaseRate
    val phaseOffset: Float get() = angleOffset
    val tilt: Float get() = direction
}

/** A particle shape drawn in unit space around the origin (about -0.5..0.5). */
fun interface DrawBlock {
    fun draw(scope: DrawScope, color: Color)

    companion object {
        fun of(motif: GlowMode?): DrawBlock = when (motif) {
            GlowMode.STARS -> SparkleDrawer
            GlowMode.SNOW -> SpinnerDrawer
            GlowMode.SAKURA, GlowMode.MAPLE -> HeartShapeRenderer
            else -> CircleDrawer
        }
    }
}

typealias DotPainter = DrawBlock

/** A swatch spike of BubbleDrawAction: centre as fractions of the size, radius as a fraction of the shorter side. */
data class SpikeSpec(val x: Float, val y: Float, val size: Float)

/** The motif layer of GradientBackground; motionLevel scales the number of particles. */
@Composable
fun MotifLayer(modifier: Modifier, scene: Motif, motionLevel: Float) {
    MotifRenderer.MotifLayer(motionLevel, scene, modifier)
}
