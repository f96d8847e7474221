/*
 * Builds the Material 3 theme from a dark-mode preference, a color setting and a flag that makes
 * colors follow the clock. The hour gives a tint whose color temperature picks or blends a
 * palette, and that palette's stops and accents become contrast-checked colors in a dark or light
 * scheme. Glass parameters, palette, glass style and day phase are published through composition
 * locals around MaterialTheme. currentPalette and iconAccent read those locals, so they only see
 * themed values inside AmaliaTheme.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.core.view.WindowCompat
import java.util.Calendar

/**
 * Outside AmaliaTheme this yields the default palette; being static, a newly provided value
 * recomposes all provided content rather than only its readers.
 */
val LocalPalette = staticCompositionLocalOf { LiquidGlassThemes.defaultTheme }

/**
 * Without a provider, readers get a tint the default factory computes from the clock.
 */
val LocalDayPhase = staticCompositionLocalOf { ColorTuning.computeTimeOfDayTint(currentTimeHour()) }

val LocalGlassStyle = staticCompositionLocalOf { GlassStyle(Color.Unspecified, Color.Unspecified, false) }

@Composable
fun AmaliaTheme(pref: DarkModePref = DarkModePref.SYSTEM, colorSetting: ColorSetting = ColorSetting.LIQUID_GLASS, useSystemColors: Boolean = false, content: @Composable () -> Unit) {
    val systemDark = isSystemInDarkTheme()

    // When useSystemColors is true the hour refreshes every 60 seconds until the key changes or
    // the theme leaves composition; when false the block returns at once and the initial hour
    // stays.
    val timeOfDay = androidx.compose.runtime.produceState(initialValue = currentTimeHour(), key1 = useSystemColors) {
        if (useSystemColors) {
            while (true) {
                value = currentTimeHour()
                kotlinx.coroutines.delay(60_000)
            }
        }
    }

    // With time-following off, the hour is read again on each recomposition instead of from the
    // ticking state.
    val dayPhaseTime = if (useSystemColors) timeOfDay.value else currentTimeHour()
    val dayPhase = ColorTuning.computeTimeOfDayTint(dayPhaseTime)

    val prefersDark = when (pref) {
        DarkModePref.SYSTEM -> systemDark
        DarkModePref.DARK -> true
        DarkModePref.LIGHT -> false
    }

    // The liquid glass look is always dark.
    val isDark = colorSetting == ColorSetting.LIQUID_GLASS || prefersDark

    val tint = ColorTuning.computeTimeOfDayTint(dayPhaseTime)
    val temperature = tint.colorTemperature

    // Following the clock blends by temperature over featured themes for liquid glass or over all
    // sorted themes otherwise; without it a fixed palette is used, chosen by prefersDark only
    // outside liquid glass.
    val palette = if (colorSetting == ColorSetting.LIQUID_GLASS) {
        if (useSystemColors) LiquidGlassThemes.lerpTheme(temperature, LiquidGlassThemes.featuredThemes) else LiquidGlassThemes.defaultTheme
    } else {
        if (useSystemColors) LiquidGlassThemes.lerpTheme(temperature, LiquidGlassThemes.sortedThemes) else if (prefersDark) LiquidGlassThemes.lavenderMistTheme else LiquidGlassThemes.peachSilkTheme
    }

    // Warm palettes (below 2800 K) get a slightly stronger glass background.
    val warmth = (2800 - palette.colorTemperature).coerceAtLeast(0) / 2800f * 0.1f

    // Example: a palette at 2100 K gives warmth 700 / 2800 × 0.1 = 0.025, so backgroundAlpha
    // 0.605; at 2800 K or above it stays 0.58.
    val glassParams = if (isDark) {
        GlassParams(
            backgroundAlpha = (warmth + 0.58f).coerceAtMost(0.74f),
            rimLit = 0.12f,
            rimShadow = 0.09f,
            lightMappingIntensity = 0.15f,
            isFrosted = false
        )
    } else {
        GlassParams(backgroundAlpha = 0.72f, rimLit = 0.42f, rimShadow = 0.42f, lightMappingIntensity = 0.1f, isFrosted = true)
    }

    // Stops map by position: first to onPrimary, middle (index 2 of 5, index 1 of 2) to the
    // surface, last to the background source. With no stops, fixed constants are used instead.
    val stops = palette.stops
    val finalOnPrimary = stops.firstOrNull()?.color ?: (if (isDark) Color(LiquidGlassThemes.cream.toULong()) else Color(LiquidGlassThemes.mist.toULong()))
    var finalPrimary = stops.getOrNull(stops.size / 2)?.color ?: (if (isDark) Color(LiquidGlassThemes.dusk.toULong()) else Color(LiquidGlassThemes.peach.toULong()))
    val finalOnSurface = stops.lastOrNull()?.color ?: finalOnPrimary

    // Accent colors win over stop colors; if both are empty, the getOrElse fallbacks below supply
    // every icon color.
    val icons = if (palette.accentColors.isEmpty()) stops.map { it.color } else palette.accentColors

    var icon1Color = icons.getOrElse(0) { if (isDark) Color(LiquidGlassThemes.primary.toULong()) else Color(LiquidGlassThemes.secondary.toULong()) }
    // coerceAtLeast(1) keeps the modulo from dividing by zero; the modulo wraps indices, so with
    // one icon color all three match and with two the third repeats the first.
    val icon2Color = icons.getOrElse(1 % icons.size.coerceAtLeast(1)) { icon1Color }
    val icon3Color = icons.getOrElse(2 % icons.size.coerceAtLeast(1)) { icon2Color }

    if (!isDark) {
        // Mix the first icon color 18 % towards black in plain RGB.
        val black = Color.Black
        val t = 0.18f
        // Only the light theme darkens the first icon color; a red channel of 0.5, for example,
        // becomes 0.41.
        icon1Color = Color(
            red = black.red * t + icon1Color.red * (1f - t),
            green = black.green * t + icon1Color.green * (1f - t),
            blue = black.blue * t + icon1Color.blue * (1f - t),
            alpha = icon1Color.alpha
        )
    }

    // Each accent is paired with finalPrimary, which later becomes the surface, and a ratio
    // target; the tertiary target is lower at 3.06.
    val primaryColor = ColorTuning.ensureContrast(icon1Color, finalPrimary, 3.4f)
    val secondaryColor = ColorTuning.ensureContrast(icon2Color, finalPrimary, 3.4f)
    val tertiaryColor = ColorTuning.ensureContrast(icon3Color, finalPrimary, 3.06f)

    // Light themes use forestDeep; dark themes pick blossom for palettes at or below 2900 K and
    // midnight above.
    var textColor = if (!isDark) {
        Color(LiquidGlassThemes.forestDeep.toULong())
    } else if (palette.colorTemperature <= 2900) {
        Color(LiquidGlassThemes.blossom.toULong())
    } else {
        Color(LiquidGlassThemes.midnight.toULong())
    }
    if (isDark) {
        // Very bright text is pulled towards a soft off-white.
        val luminance = textColor.luminance()
        // Example: luminance 0.9 gives t = 0.11 / 0.21 ≈ 0.52, so the text moves about 45 % toward
        // 0xFFE6E4EE; at luminance 1 the move is capped at 85 %.
        if (luminance > 0.79f) {
            val t = ((luminance - 0.79f) / (1f - 0.79f)).coerceIn(0f, 1f)
            textColor = lerp(textColor, Color(0xFFE6E4EE), t * 0.85f)
        }
    }
    // This color serves as onBackground, onSurface, every on-container color and inverseSurface,
    // and gets the highest target, 7.0.
    val modernBackgroundColor = ColorTuning.ensureContrast(textColor, finalPrimary, 7.0f)

    val modernSurfaceColor = ColorTuning.ensureContrast(if (isDark) Color(LiquidGlassThemes.sand.toULong()) else Color(LiquidGlassThemes.slate.toULong()), finalPrimary, 4.6f)

    ColorTuning.ensureContrast(if (isDark) Color(LiquidGlassThemes.steel.toULong()) else Color(LiquidGlassThemes.lavender.toULong()), finalPrimary, 3.4f)

    // Near-black backgrounds are lifted slightly in dark mode.
    val backgroundColor = if (!isDark || finalOnSurface.luminance() >= 0.0075f) {
        // Light themes, and dark ones whose last stop has luminance of at least 0.0075, keep the
        // last stop; darker ones are mixed 55 % toward 0xFF12131A.
        finalOnSurface
    } else {
        lerp(finalOnSurface, Color(0xFF12131A), 0.55f)
    }
    // The surface gets the same lift, but only after the accent, text and surface-variant colors
    // above were fitted against the unlifted value.
    if (isDark && finalPrimary.luminance() < 0.0075f) {
        finalPrimary = lerp(finalPrimary, Color(0xFF12131A), 0.55f)
    }

    val outlineColor = if (isDark) Color(LiquidGlassThemes.darkOutline.toULong()) else Color(LiquidGlassThemes.lightOutline.toULong())
    val errorColor = if (isDark) Color(LiquidGlassThemes.darkError.toULong()) else Color(LiquidGlassThemes.lightError.toULong())
    val onAccentColor = if (!isDark) Color.White else finalOnSurface

    val colorScheme = when {
        // Dark containers mix accents 74–80 % toward the surface and raise higher surface
        // containers toward white; the light branch uses a 16 % alpha primary container and moves
        // surfaces toward black.
        isDark -> darkColorScheme(
            primary = primaryColor,
            onPrimary = onAccentColor,
            primaryContainer = lerp(primaryColor, finalPrimary, 0.74f),
            onPrimaryContainer = modernBackgroundColor,
            inversePrimary = secondaryColor,
            secondary = secondaryColor,
            onSecondary = onAccentColor,
            secondaryContainer = lerp(secondaryColor, finalPrimary, 0.8f),
            onSecondaryContainer = modernBackgroundColor,
            tertiary = tertiaryColor,
            onTertiary = onAccentColor,
            tertiaryContainer = lerp(tertiaryColor, finalPrimary, 0.8f),
            onTertiaryContainer = modernBackgroundColor,
            background = backgroundColor,
            onBackground = modernBackgroundColor,
            surface = finalPrimary,
            onSurface = modernBackgroundColor,
            surfaceVariant = lerp(finalPrimary, Color.White, 0.05f),
            onSurfaceVariant = modernSurfaceColor,
            surfaceTint = primaryColor,
            inverseSurface = modernBackgroundColor,
            inverseOnSurface = backgroundColor,
            error = errorColor,
            onError = onAccentColor,
            errorContainer = errorColor.copy(alpha = 0.16f),
            onErrorContainer = errorColor,
            outline = outlineColor,
            outlineVariant = outlineColor.copy(alpha = 0.55f),
            scrim = Color(0),
            surfaceContainer = finalPrimary,
            surfaceContainerHigh = lerp(finalPrimary, Color.White, 0.03f),
            surfaceContainerHighest = lerp(finalPrimary, Color.White, 0.06f),
            surfaceContainerLow = backgroundColor,
            surfaceContainerLowest = backgroundColor
        )
        else -> lightColorScheme(
            primary = primaryColor,
            onPrimary = Color.White,
            primaryContainer = primaryColor.copy(alpha = 0.16f),
            onPrimaryContainer = modernBackgroundColor,
            secondary = secondaryColor,
            onSecondary = Color.White,
            secondaryContainer = lerp(secondaryColor, finalPrimary, 0.82f),
            onSecondaryContainer = modernBackgroundColor,
            tertiary = tertiaryColor,
            onTertiary = Color.White,
            tertiaryContainer = lerp(tertiaryColor, finalPrimary, 0.84f),
            onTertiaryContainer = modernBackgroundColor,
            background = backgroundColor,
            onBackground = modernBackgroundColor,
            surface = finalPrimary,
            onSurface = modernBackgroundColor,
            surfaceVariant = lerp(finalPrimary, Color.Black, 0.04f),
            onSurfaceVariant = modernSurfaceColor,
            surfaceTint = primaryColor,
            inverseSurface = modernBackgroundColor,
            inverseOnSurface = backgroundColor,
            error = errorColor,
            onError = Color.White,
            errorContainer = errorColor.copy(alpha = 0.14f),
            onErrorContainer = errorColor,
            outline = outlineColor,
            outlineVariant = outlineColor.copy(alpha = 0.55f),
            scrim = Color(0),
            surfaceContainer = finalPrimary,
            surfaceContainerHigh = lerp(finalPrimary, Color.Black, 0.025f),
            surfaceContainerHighest = lerp(finalPrimary, Color.Black, 0.05f),
            surfaceContainerLow = backgroundColor,
            surfaceContainerLowest = backgroundColor
        )
    }

    val typography = if (colorSetting == ColorSetting.LIQUID_GLASS) AppTypography.baseTypography else AppTypography.scaledTypography
    val shapes = if (colorSetting == ColorSetting.LIQUID_GLASS) ShapeTokens.glassShapes else ShapeTokens.defaultShapes

    val accent = palette.accentColors.firstOrNull() ?: colorScheme.primary
    val shadowBase = Color(if (palette.isDark) 0xFF000000 else 0xFF3A3428)
    // A black or warm dark base, mixed 22 % toward the accent, is then reached 55 % from the
    // surface, with alpha 0.46 or 0.16; this follows the palette's own isDark, not the resolved
    // one.
    val glassShadow = lerp(colorScheme.surface, lerp(shadowBase, accent, 0.22f), 0.55f)
        .copy(alpha = if (palette.isDark) 0.46f else 0.16f)
    // The third argument is true only for palettes at or below 3400 K.
    val style = GlassStyle(
        palette.glassColor,
        glassShadow,
        palette.colorTemperature <= 3400
    )

    val view = androidx.compose.ui.platform.LocalView.current
    // Skipped in layout previews. SideEffect runs after each committed composition and asks for
    // dark status-bar icons in light themes. A context that is not an Activity leaves the bar
    // untouched.
    if (!view.isInEditMode) {
        androidx.compose.runtime.SideEffect {
            val window = (view.context as? Activity)?.window
            if (window != null) {
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !isDark
            }
        }
    }

    // Everything in content, including iconAccent and currentPalette, reads these provided values
    // rather than the defaults.
    CompositionLocalProvider(LocalMaterialGlass provides glassParams, LocalPalette provides palette, LocalGlassStyle provides style, LocalDayPhase provides dayPhase) {
        MaterialTheme(colorScheme = colorScheme, shapes = shapes, typography = typography, content = content)
    }
}

val currentPalette: ColorPalette
    @Composable get() = LocalPalette.current

/**
 * Fractional hour from the local clock: 14:30 gives 14.5, and values run from 0 up to 23 + 59/60.
 */
fun currentTimeHour(): Float {
    val cal = Calendar.getInstance()
    val hour = cal.get(Calendar.HOUR_OF_DAY).toFloat()
    val minute = cal.get(Calendar.MINUTE).toFloat() / 60f
    return hour + minute
}

/**
 * Prefers the palette's iconColor when specified, then its first accent, then the scheme primary.
 * That color is mixed 35 % toward primary for dark palettes and 50 % otherwise, then checked
 * against the surface with a 3.4 target.
 */
@Composable
fun iconAccent(): Color {
    val p = currentPalette
    val targetColor = p.iconColor.takeIf { it != Color.Unspecified } ?: p.accentColors.firstOrNull() ?: MaterialTheme.colorScheme.primary
    val colorScheme = MaterialTheme.colorScheme
    val activeIcon = lerp(targetColor, colorScheme.primary, if (p.isDark) 0.35f else 0.50f)
    return ColorTuning.ensureContrast(
        activeIcon,
        colorScheme.surface,
        3.4f
    )
}
