/*
 * Exposes user settings as a hot StateFlow and forwards writes to lambda objects. The
 * non-suspending setters launch them in viewModelScope, and the suspending setters run them
 * inline.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.my.amali.data.ai.ModelCatalog
import com.my.amali.domain.entity.AppLanguage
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
     * The flow starts eagerly, so collection begins when the ViewModel is built, and readers see
     * UserSettings.DEFAULT only until the repository first emits.
     */
    @JvmField val settingsState: StateFlow<UserSettings> = repository.userSettings.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = UserSettings.DEFAULT,
    )

    fun selectProvider(provider: ModelCatalog.Provider, newApiKey: String) {
        // Launched work is cancelled when the ViewModel is cleared, so a write still in flight may
        // be dropped.
        viewModelScope.launch {
            CatalogRefreshLambda(this@SettingsViewModel, provider, newApiKey).invoke(this)
        }
    }

    fun updateWaveSettings(waveSettings: WaveSettings) {
        viewModelScope.launch {
            ViewModelActionLambda(this@SettingsViewModel, waveSettings).invoke(this)
        }
    }

    /** The context of the settings writers (ViewModelActionLambda selectors 13 to 19). */
    val dispatchers = SettingsDispatchers(repository.dispatcher)

    /** Stores the background motif (ActionThunk kind 3). */
    suspend fun updateGlowMode(mode: GlowMode) {
        ViewModelActionLambda(17.toByte(), this, mode).run(null)
    }

    /** Stores the app language (ActionThunk's language branch, which then applies it). */
    suspend fun updateAppLanguage(language: AppLanguage) {
        ViewModelActionLambda(16.toByte(), this, language).run(null)
    }

    companion object {
        /**
         * Volatile makes a value set on one thread visible to reads on any other thread.
         */
        @Volatile
        var languageApplier: ActivityRef? = null
    }
}
