package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A gradient stop as Compose reads it (the palettes store GradientStop with packed colours). */
data class ColorStop(val color: Color, val position: Float)

/**
 * A palette of the theme. The constructor takes the values in the order LiquidGlassThemes writes
 * them; colours are packed Compose colour values. colorTemperature is in kelvin; the palettes
 * are sorted and blended by it.
 */
class ColorPalette(
    @JvmField val name: String,
    @JvmField val gradientStops: List<GradientStop>,
    @JvmField val dark: Boolean,
    @JvmField val colorTemperature: Int,
    @JvmField val intensity: Float,
    @JvmField val colors: List<Color>,
    @JvmField val motif: Motif?,
    @JvmField val glowColor: Long,
    @JvmField val accentColor: Long,
    @JvmField val shadowColor: Long,
    @JvmField val shadowAlpha: Float,
) {
    val isDark: Boolean get() = dark
    val isNight: Boolean get() = dark
    val dimmed: Boolean get() = dark
    val accentColors: List<Color> get() = colors
    val stops: List<ColorStop> get() = gradientStops.map { ColorStop(Color(it.color.toULong()), it.position) }
    val swatches: List<ColorStop> get() = stops
    val gradientColors: List<Color> get() = stops.map { it.color }
    val glassColor: Color get() = Color(glowColor.toULong())
    val iconColor: Color get() = Color(accentColor.toULong())
}

/** Orders palettes by colour temperature, as LiquidGlassThemes.lerpTheme needs. */
class PaletteComparator(private val kind: Byte) : Comparator<ColorPalette> {
    override fun compare(a: ColorPalette, b: ColorPalette): Int = a.colorTemperature.compareTo(b.colorTemperature)
}

/** The time-of-day light state that ColorContrastUtils.computeTimeOfDayTint works out. */
data class CircadianLightState(
    val hours: Float,
    val progress: Float,
    val solarElevation: Float,
    val colorTemperature: Int,
    val redGain: Float,
    val nightWeight: Float,
    val isNightPhase: Boolean,
    val isDarkByTime: Boolean,
    val brightness: Float,
)

/** Kotlin face of ColorContrastUtils, in Compose colours. */
object ColorTuning {
    fun computeTimeOfDayTint(hours: Float): CircadianLightState = ColorContrastUtils.computeTimeOfDayTint(hours)

    fun ensureContrast(foreground: Color, background: Color, minimumContrastRatio: Float): Color =
        Color(ColorContrastUtils.ensureContrast(foreground.value.toLong(), background.value.toLong(), minimumContrastRatio).toULong())
}

/** GLSL-style polynomial helpers. */
object MathOps {
    /** For smoothstep: x² (3 − 2x) is polynomialStep(x, 2, 3, x²). */
    @JvmStatic
    fun polynomialStep(x: Float, a: Float, b: Float, square: Float): Float = square * (b - a * x)
}

/** Glass material of the theme: surface alpha, rim light and shadow, light mapping. */
data class GlassParams(
    val backgroundAlpha: Float,
    val rimLit: Float,
    val rimShadow: Float,
    val lightMappingIntensity: Float,
    val isFrosted: Boolean,
) {
    val surfaceAlpha: Float get() = backgroundAlpha
    val borderAlpha: Float get() = rimLit
    val glow: Float get() = lightMappingIntensity
    val glowRadius: Float get() = if (isFrosted) 0.9f else 0.7f
}

typealias MaterialGlassSpec = GlassParams

/** The default glass of the composition locals in GlassKt. */
class CompositionDefaultFactory(private val id: Int) : () -> GlassParams {
    override fun invoke(): GlassParams = GlassParams(0.6f, 0.12f, 0.09f, 0.15f, false)
}

/** Glass colour, glass shadow colour and whether the palette is warm (at most 3400 K). */
data class GlassStyle(val baseColor: Color, val shadowColor: Color, val warm: Boolean)

/** Shapes of the Material theme: rounder for the liquid glass look. */
object ShapeTokens {
    val glassShapes = Shapes(
        extraSmall = RoundedCornerShape(8.dp),
        small = RoundedCornerShape(14.dp),
        medium = RoundedCornerShape(20.dp),
        large = RoundedCornerShape(26.dp),
        extraLarge = RoundedCornerShape(32.dp),
    )
    val defaultShapes = Shapes()
}

@Composable
fun currentPalette(): ColorPalette = LocalPalette.current
