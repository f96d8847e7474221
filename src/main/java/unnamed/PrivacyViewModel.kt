package unnamed

import androidx.lifecycle.viewModelScope
import com.my.amali.domain.entity.UserSettings
import kotlinx.coroutines.launch

/** The privacy page reads and writes the settings through the settings page's view model. */
typealias PrivacyViewModel = SettingsViewModel

/** Deletes every stored conversation. */
fun PrivacyViewModel.clearHistory() {
    viewModelScope.launch { SettingsRepository.conversationRepository().deleteAll() }
}

/** Stores the retention period, then purges the conversations older than it. */
suspend fun PrivacyViewModel.applyRetention(days: Int) {
    repository.update(RetentionSettingAction(days))
    SettingsRepository.conversationRepository().deleteOlderThan(UserSettings.normalizeRetention(days))
}

/** The privacy page's callbacks: kind 2 picks a retention period. */
class ModalActionDispatcher(private val viewModel: PrivacyViewModel, private val days: Int, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        if (kind.toInt() == 2) viewModel.viewModelScope.launch { viewModel.applyRetention(days) }
    }
}
