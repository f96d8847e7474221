/*
 * Shows the privacy settings screen inside a settings scaffold and, while a remembered boolean
 * flag is true, a confirmation dialog marked as dangerous for clearing history. The view model
 * comes from the current ViewModelStoreOwner, and its settings flow is collected with lifecycle
 * awareness. The content receives the view model, the collected settings and the same dialog flag.
 * Confirming clears history and then closes the dialog; dismissing only closes it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.my.amali.R

/**
 * 개인정보 설정 화면 진입점.
 * ViewModelStore scoped 공유 후 SettingsScaffold에 내용 위임.
 */
@Composable
public fun PrivacySettings(
    onBack: () -> Unit,
    onNavigate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no owner provided, composition fails at once with an error instead of creating an
    // unscoped view model.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: run {
        kotlin.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    val viewModel: PrivacyViewModel = viewModel(viewModelStoreOwner = viewModelStoreOwner)
    val prefs = viewModel.settingsState.collectAsStateWithLifecycle()
    // Remembered so the dialog's open state survives recomposition; it starts closed.
    val dialogState = remember { mutableStateOf(false) }

    SettingsScaffold(
        title = stringResource(R.string.settings_privacy),
        modifier = modifier,
        subtitle = stringResource(R.string.settings_privacy_desc),
        onBack = onBack,
        backContentDescription = stringResource(R.string.common_back),
    ) {
        PrivacyContent(
            viewModel = viewModel,
            prefs = prefs,
            onNavigate = onNavigate,
            dialogState = dialogState,
        )
    }

    if (dialogState.value) {
        val title = stringResource(R.string.privacy_clear_history_confirm)
        val message = stringResource(R.string.privacy_clear_history_confirm_desc)
        val confirm = stringResource(R.string.privacy_clear)
        val dismiss = stringResource(R.string.privacy_cancel)
        // Keyed on viewModel, so the callback is rebuilt if a different instance arrives.
        val onConfirm: () -> Unit = remember(viewModel) {
            { viewModel.clearHistory(); dialogState.value = false }
        }
        // Needs no key because it only writes the remembered flag.
        val onDismiss: () -> Unit = remember {
            { dialogState.value = false }
        }
        ConfirmDialog(
            title = title,
            message = message,
            confirmLabel = confirm,
            dismissLabel = dismiss,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
            isDangerous = true,
        )
    }
}
