/*
 * Shows the settings screen inside the app scaffold, with a title and subtitle taken from string
 * resources. It hands its settings state and ten navigation callbacks to SettingsScreenContent.
 * The view model comes from the current ViewModelStoreOwner, and its state flow is collected as
 * Compose state, so the content recomposes when the settings change. SummaryChip draws a short
 * label on a faint rounded pill.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.my.amali.R

/**
 * The callbacks come in the nav host's order, which is not the order SettingsScreenContent
 * takes them in; see the call below before reordering parameters.
 */
@Composable
fun SettingsScreen(
    onApi: () -> Unit,
    onAppearance: () -> Unit,
    onLanguage: () -> Unit,
    onNotifications: () -> Unit,
    onApps: () -> Unit,
    onDevice: () -> Unit,
    onAbout: () -> Unit,
    onWave: () -> Unit,
    onPrivacy: () -> Unit,
    onPermissions: () -> Unit,
    modifier: Modifier = Modifier
) {
    val owner = LocalViewModelStoreOwner.current
    // With no owner, no view model can be obtained; the return keeps the rest of the body from
    // running if the error call comes back.
    if (owner == null) {
        throwIllegalState(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        )
        return
    }
    val settingsViewModel: SettingsViewModel = ResultHelper.obtainViewModel(
        SettingsViewModel::class,
        owner, null, AndroidUtils.creationExtras(owner)
    )
    // The State object itself, not its value, is passed on, so the content reads the current
    // settings at the places where it uses them.
    val state = settingsViewModel.settingsState.collectAsState()

    // SettingsScreenContent returns a function, and that function is called with the scaffold's
    // content parameter.
    AppScaffold.appScreen(
        title = stringResource(R.string.settings_title),
        modifier = modifier,
        subtitle = stringResource(R.string.settings_appearance_desc),
    ) {

        // The nav host opens, in parameter order: api, appearance, language, notifications, apps,
        // device, about, wave, privacy and permissions. The appearance group
        // takes appearance, language, wave and api.
        SettingsScreenContent(
            state,
            onAppearance,
            onLanguage,
            onWave,
            onApi,
            onDevice,
            onApps,
            onNotifications,
            onPermissions,
            onPrivacy,
            onAbout
        )(it)
    }
}

@Composable
fun SummaryChip(text: String) {
    // The height is fixed at 28 dp, and the background is onSurface at 7 % alpha, clipped to the
    // card corner radius.
    Box(
        modifier = Modifier
            .height(28.dp)
            .clip(RoundedCornerShape(CardShapes.cornerRadius))
            .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.07f))
            .padding(horizontal = Dimens.paddingSmall),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
