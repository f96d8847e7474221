package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.my.amali.data.ai.ModelCatalog
import com.my.amali.domain.entity.UserSettings
import com.my.amali.domain.entity.WaveSettings
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel : ViewModel() {
    val repository = SettingsRepository.cache()
    val settings = SettingsRepository.store()

    /**
     * Eagerly starts collecting as soon as the ViewModel is created. DEFAULT is shown until the
     * repository emits.
     */
    val settingsState: StateFlow<UserSettings> = repository.userSettings.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = UserSettings.DEFAULT,
    )

    fun selectProvider(provider: ModelCatalog.Provider, newApiKey: String?) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            CatalogRefreshLambda(this@SettingsViewModel, provider, newApiKey).invoke(this)
        }
    }

    fun updateWaveSettings(waveSettings: WaveSettings) {
        viewModelScope.launch {
            ViewModelActionLambda(this@SettingsViewModel, waveSettings).invoke(this)
        }
    }

    companion object {
        /**
         * Volatile, so a write on one thread is seen by the others.
         */
        @Volatile
        var languageApplier: ActivityRef? = null
    }
}
