package unnamed

import android.app.UiModeManager
import android.content.res.Configuration
import androidx.activity.SystemBarStyle

/** Creates [SystemBarStyle] instances that follow the system night mode or force light or dark. */
object ThemeDetector {

    /** Creates a [SystemBarStyle] whose dark mode is decided by [resolver]; by default it follows the system night mode. */
    @JvmOverloads
    fun auto(
        lightStyle: Int,
        darkStyle: Int,
        resolver: Resolver = Resolver { resources ->
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
        }
    ): SystemBarStyle =
        systemBarStyle(
            lightStyle, darkStyle, UiModeManager.MODE_NIGHT_AUTO,
            resolver
        )

    /** Creates a [SystemBarStyle] that always uses the light theme regardless of system setting. */
    fun light(
        lightStyle: Int,
        darkStyle: Int
    ): SystemBarStyle =
        systemBarStyle(
            lightStyle, darkStyle, UiModeManager.MODE_NIGHT_NO,
            Resolver { false }
        )

    /** Creates a [SystemBarStyle] that always uses the dark theme regardless of system setting. */
    fun dark(
        style: Int
    ): SystemBarStyle =
        systemBarStyle(
            style, style, UiModeManager.MODE_NIGHT_YES,
            Resolver { true }
        )
}
