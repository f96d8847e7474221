package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

typealias VisualTheme = ColorSetting

/**
 * The look the settings give the screens: theme, dark mode, Bio-Time, glass strength (0.35..1)
 * and the motif with its strength.
 */
data class VisualStyle(
    val visualTheme: VisualTheme = ColorSetting.LIQUID_GLASS,
    val darkModePref: DarkModePref = DarkModePref.SYSTEM,
    val useBioTime: Boolean = false,
    val glass: Float = 1f,
    val motif: Motif = Motif.AUTO,
    val motifStrength: Float = 1f,
)

object LocalStyles {
    val LocalVisualStyle: ProvidableCompositionLocal<VisualStyle> = staticCompositionLocalOf { VisualStyle() }
}

/** The app theme as the activity applies it; Bio-Time follows the time of day. */
@Composable
fun AppTheme(
    darkModePref: DarkModePref = DarkModePref.SYSTEM,
    visualTheme: VisualTheme = ColorSetting.LIQUID_GLASS,
    useBioTime: Boolean = false,
    content: @Composable () -> Unit,
) = AmaliaTheme(darkModePref, visualTheme, useBioTime, content)
