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
 * Each callback is passed to a handler with a different name; see the mapping at
 * SettingsScreenContent before renaming or reordering parameters.
 */
@Composable
fun SettingsScreen(
    appearanceOption4: () -> Unit,
    appearanceOption1: () -> Unit,
    appearanceOption2: () -> Unit,
    deviceOption3: () -> Unit,
    deviceOption2: () -> Unit,
    deviceOption1: () -> Unit,
    aboutContent: () -> Unit,
    contactContent: () -> Unit,
    privacyOption2: () -> Unit,
    privacyOption1: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A ViewModel cannot be obtained without a store owner, so the screen returns before emitting
    // any UI.
    val owner = LocalViewModelStoreOwner.current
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
    val state = settingsViewModel.settingsState.collectAsState()

    AppScaffold.appScreen(
        title = stringResource(R.string.settings_title),
        modifier = modifier,
        subtitle = stringResource(R.string.settings_appearance_desc),
    ) {

        // The nav host opens, in parameter order: api, appearance, language, notifications, apps,
        // device, about, wave (contactContent), privacy and permissions. The appearance group
        // takes appearance, language, wave and api.
        SettingsScreenContent(
            state,
            appearanceOption1,
            appearanceOption2,
            contactContent,
            appearanceOption4,
            deviceOption1,
            deviceOption2,
            deviceOption3,
            privacyOption1,
            privacyOption2,
            aboutContent
        )(it)
    }
}

/**
 * The height is fixed at 28dp. The fill is onSurface at 7% alpha, so it follows the light or dark
 * scheme.
 */
@Composable
fun SummaryChip(text: String) {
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
