package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Bedtime
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import com.my.amali.R

/** The language page: the app languages, the choice stored and applied. */
@Composable
fun ThemeSettingsScreen(onBack: Action, modifier: Modifier?) =
    SettingsPageScreen(R.string.settings_language, R.string.settings_language_desc, onBack, modifier) { viewModel, state, padding ->
        SettingsPageContent(state, viewModel)(padding)
    }

/** The Melatonin row under Bio-Time's light section, and the appearance page ([show]). */
object MelatoninSwitchRow {
    /** The light the theme runs on now: its colour temperature, and whether the warm night light (melatonin-friendly) is on. */
    @Composable
    operator fun invoke() {
        val light = LocalDayPhase.current
        AmaliaScaffold.glassGroup(null) {
            SettingsRow(
                Icons.Rounded.Bedtime,
                stringResource(R.string.appearance_melatonin),
                stringResource(if (light.isNightPhase) R.string.device_status_on else R.string.device_status_off),
                {},
                null,
                "${light.colorTemperature} K",
            )
        }
    }

    /** The appearance page: theme, dark mode, Bio-Time, motif and density. */
    @JvmStatic
    @Composable
    fun show(onBack: Action, modifier: Modifier?) =
        SettingsPageScreen(R.string.settings_appearance, R.string.settings_appearance_desc, onBack, modifier) { viewModel, state, padding ->
            SettingsPageContent(viewModel, state)(padding)
        }
}
