/*
 * Renders the privacy page from the current UserSettings snapshot as one scrolling column with two
 * glass groups. Tapping a retention radio row runs a kind-2 ModalActionDispatcher. On the view
 * model's scope, that stores the period and then deletes conversations older than its normalized
 * value. SettingsToggleContent and ComposeSwitchLambda supply the second group's rows.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.my.amali.R
import com.my.amali.domain.entity.UserSettings

/**
 * The privacy page: the retention period (a new choice purges older conversations), the resume-session row
 * (SettingsToggleContent kind 1) and the permissions and clear-history rows (ComposeSwitchLambda kind 15).
 */
@Composable
fun PrivacyContent(viewModel: PrivacyViewModel, prefs: State<*>, onNavigate: () -> Unit, dialogState: MutableState<Boolean>) {
    // Reading prefs.value here makes the page recompose when the settings change, and a value that
    // is not a UserSettings throws ClassCastException.
    val days = (prefs.value as UserSettings).dataRetentionDays
    Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = Dimens.horizontalPadding)) {
        SectionHeader(stringResource(R.string.privacy_data_retention))
        AmaliaScaffold.glassGroup {
            // A row is checked when its option equals the stored days, so a stored value other
            // than 7, 30, 90 or FOREVER checks no row.
            listOf(7 to R.string.privacy_retention_7, 30 to R.string.privacy_retention_30,
                90 to R.string.privacy_retention_90, UserSettings.FOREVER to R.string.privacy_retention_forever).forEach { (option, label) ->
                SettingsRows.radioRow(stringResource(label), null, days == option, remember(viewModel, option) { ModalActionDispatcher(viewModel, option, 2) })
            }
        }
        SectionHeader(stringResource(R.string.settings_privacy))
        @Suppress("UNCHECKED_CAST")
        AmaliaScaffold.glassGroup {
            SettingsToggleContent(viewModel, prefs, 1).invoke(currentComposer, 0)
            ComposeSwitchLambda(onNavigate, dialogState, 15).invoke(currentComposer, 0)
        }
    }
}
