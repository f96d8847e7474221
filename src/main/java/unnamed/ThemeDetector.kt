package unnamed

import android.app.UiModeManager
import android.content.res.Configuration

/** Creates [ThemeMode] instances that follow the system night mode or force light or dark. */
object ThemeDetector {

    /** Creates a [ThemeMode] whose dark mode is decided by [resolver]; by default it follows the system night mode. */
    @JvmOverloads
    fun auto(
        lightStyle: Int,
        darkStyle: Int,
        resolver: Resolver = Resolver { resources ->
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
        }
    ): ThemeMode =
        ThemeMode(
            lightStyle, darkStyle, UiModeManager.MODE_NIGHT_AUTO,
            resolver
        )

    /** Creates a [ThemeMode] that always uses the light theme regardless of system setting. */
    fun light(
        lightStyle: Int,
        darkStyle: Int
    ): ThemeMode =
        ThemeMode(
            lightStyle, darkStyle, UiModeManager.MODE_NIGHT_NO,
            Resolver { false }
        )

    /** Creates a [ThemeMode] that always uses the dark theme regardless of system setting. */
    fun dark(
        style: Int
    ): ThemeMode =
        ThemeMode(
            style, style, UiModeManager.MODE_NIGHT_YES,
            Resolver { true }
        )
}
