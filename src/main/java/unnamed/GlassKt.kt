/*
 * Builds Compose modifier extensions that paint translucent glass-style surfaces, shadows, glows
 * and palette chips, with their parameters read from composition locals. glassSurface clips to the
 * shape, fills with the theme surface color, layers a remembered radial glow drawer, then adds a
 * vertical gradient border. glassShadow and glassGlow pass their computed values to cached draw
 * lambdas. The two locals declared here are static, so providing a new value recomposes everything
 * below the provider.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val LocalMaterialGlass: ProvidableCompositionLocal<MaterialGlassSpec> = staticCompositionLocalOf(CompositionDefaultFactory(23))

val LocalGlassPalette = staticCompositionLocalOf(CompositionDefaultFactory(24))

fun Modifier.glassGlow(color: Long, alpha: Float, radiusFraction: Float): Modifier {
    // The Long is converted to ULong and passed straight to the Color constructor, so it must
    // already be a packed Compose color value, not an ARGB int.
    return drawWithCache(CenteredGlowDrawer(radiusFraction, Color(color.toULong()), alpha))
}

@Composable
fun Modifier.glassShadow(elevation: Float, shape: RoundedCornerShape): Modifier {
    val glassStyle = LocalGlassStyle.current
    val palette = LocalPalette.current
    val clampedElevation = elevation.coerceIn(0.0f, 1.0f)
    // Alpha grows linearly with elevation from a floor: at elevation 0.5 it is 0.5*0.32+0.12 =
    // 0.28 in a light palette and 0.5*0.6+0.3 = 0.6 in a dark one.
    val shadowAlpha = clampedElevation * (if (!palette.isDark) 0.32f else 0.6f) + (if (!palette.isDark) 0.12f else 0.3f)
    // Keying remember on all three inputs rebuilds the drawer only when one of them changes.
    val drawer = remember(clampedElevation, glassStyle, shadowAlpha) {
        GradientBackgroundDrawer(clampedElevation, glassStyle, shadowAlpha)
    }
    return drawWithCache(drawer)
}

@Composable
fun Modifier.glassSurface(
    shape: RoundedCornerShape,
    color: Color = MaterialTheme.colorScheme.primary,
    selected: Boolean = false,
    alphaOverride: Float? = null,
    strong: Boolean = false,
    tintAlpha: Float? = null,
    tint: Color? = null,
    borderAlpha: Float? = null,
    tiltPan: Boolean = false,
    glassBaseFraction: Float = 1f,
): Modifier {
    val params = LocalMaterialGlass.current
    val surface = MaterialTheme.colorScheme.surface
    val outline = MaterialTheme.colorScheme.outline
    // alphaOverride wins over tintAlpha, and both replace the computed value. With surfaceAlpha
    // 0.5, selected and glassBaseFraction 0.5, the result is (0.5+0.18)*0.5 = 0.34. The background
    // clamps the final value to 0..1.
    val alpha = (alphaOverride ?: tintAlpha ?: if (selected || strong) params.surfaceAlpha + 0.18f else params.surfaceAlpha) * glassBaseFraction
    val border = Color.White
    val borderWidth = if (selected) 1.dp else 0.8.dp
    val spec = params.glow
    // Glow is boosted by 1.6 for either selection or tilt pan, but the radius grows only when
    // selected.
    val glow = if (selected || tiltPan) spec * 1.6f else spec
    val glowRadius = if (selected) params.glowRadius * 1.4f else params.glowRadius
    val palette = LocalPalette.current
    // Palettes at or below 3400 tint the glow with their first color, others use white
    val glowTint = tint ?: (if (palette.colorTemperature <= 3400) palette.colors.firstOrNull() else null) ?: border
    val modifiedWithBg = clip(shape).background(surface.copy(alpha = alpha.coerceIn(0.0f, 1.0f)))
    // The top edge of the border is brighter than the base alpha: 0.2 becomes 0.32 unselected or
    // 0.44 selected.
    val topBorderAlpha = (borderAlpha ?: params.borderAlpha) * (if (!selected) 1.6f else 2.2f)
    val glowDrawer = remember(glowTint, glow, color, glowRadius) {
        RadialGlowDrawer(glowTint, glow, color, glowRadius)
    }
    val modifiedWithGlow = modifiedWithBg.drawWithCache(glowDrawer)
    val borderAlpha = borderAlpha ?: params.borderAlpha
    // The border fades from white at the top to the outline color at 0.9 of the unscaled border
    // alpha.
    return modifiedWithGlow.border(
        borderWidth,
        Brush.verticalGradient(listOf(
            border.copy(alpha = topBorderAlpha),
            outline.copy(alpha = borderAlpha * 0.9f)
        )),
        shape
    )
}

@Composable
fun Modifier.paletteChip(shape: RoundedCornerShape, elevation: Float, bordered: Boolean = true): Modifier {
    val colors = LocalPalette.current
    val hexColors = colors.colors.ifEmpty { colors.swatches.map { it.color } }
    // With neither colors nor swatches, primary falls back to the theme primary.
    val primary = hexColors.getOrElse(0) { MaterialTheme.colorScheme.primary }
    // With a single color, 1 % 1 is 0, so secondary repeats primary; with none it is primary too.
    val secondary = hexColors.getOrElse(1 % hexColors.size.coerceAtLeast(1)) { primary }
    // Elevation may exceed 1 here, so the primary fill reaches at most 0.26*1.6 = 0.416 alpha.
    val clampedElevation = elevation.coerceIn(0.0f, 1.6f)
    val gradient = Brush.linearGradient(listOf(
        primary.copy(alpha = 0.26f * clampedElevation),
        secondary.copy(alpha = 0.11f * clampedElevation)
    ))
    val modifiedWithBg = background(gradient, shape)
    if (bordered) {
        val borderColor = primary.copy(alpha = 0.3f * clampedElevation)
        return modifiedWithBg.border(0.7.dp, borderColor, shape)
    }
    return modifiedWithBg
}
