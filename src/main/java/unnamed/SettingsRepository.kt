/*
 * Wraps a preferences DataStore so that reads and writes of the user settings go through one
 * object. Reads come from the single settings flow, which wraps the store's data in CollectingFlow
 * with this repository and kind 1, after an IOException has been turned into an empty preferences
 * set. Writes go through update, and each save method is a fixed edit block keyed by SettingsKeys.
 * The companion and deleteAll hand out instances held by AppContainer.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.my.amali.domain.entity.AppLanguage
import com.my.amali.domain.entity.UserSettings
import com.my.amali.domain.entity.WaveSettings
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** The settings in DataStore: loaded through PreferencesMappingCollector kind 3, written by edit blocks. */
class SettingsRepository(val dataStore: DataStore<Preferences>) {

    /**
     * Returns the constructor's dataStore itself, so edits made through it reach the same store
     * that settings reads.
     */
    val store: DataStore<Preferences> get() = dataStore

    /** A file that can't be read gives the defaults instead of ending the flow. */
    @Suppress("UNCHECKED_CAST")
    val settings: Flow<UserSettings> = CollectingFlow(
        dataStore.data.catch { if (it is IOException) emit(emptyPreferences()) else throw it }, this, 1
    ) as Flow<UserSettings>

    /**
     * userSettings and valuesFlow both return the settings property itself, not a new flow.
     */
    val userSettings: Flow<UserSettings> get() = settings
    val valuesFlow: Flow<UserSettings> get() = settings

    suspend fun update(block: suspend (MutablePreferences) -> Unit) {
        // DataStore's edit runs the block on a mutable copy and commits it in one transaction; if
        // the block throws, nothing is written and the exception reaches the caller.
        dataStore.edit(block)
    }

    /** Privacy › clear history: the settings page's view model reaches the conversations here. */
    suspend fun deleteAll() = AppContainer.conversationRepository().deleteAll()

    /**
     * The language is stored by its code rather than its enum name, so readers of
     * SELECTED_LANGUAGE get a code.
     */
    suspend fun saveLanguage(language: AppLanguage) = update { it[SettingsKeys.SELECTED_LANGUAGE] = language.code }

    /**
     * All eight wave fields are written in one edit, so a collector never sees a half-updated
     * wave.
     */
    suspend fun saveWaveSettings(wave: WaveSettings) = update {
        it[SettingsKeys.SPIKE_COUNT] = wave.spikeCount
        it[SettingsKeys.SPIKE_WIDTH] = wave.spikeWidth
        it[SettingsKeys.SPIKE_GAP] = wave.spikeGap
        it[SettingsKeys.MAX_HEIGHT] = wave.maxHeight
        it[SettingsKeys.CORNER_RADIUS] = wave.cornerRadius
        it[SettingsKeys.SENSITIVITY] = wave.sensitivity
        it[SettingsKeys.SMOOTHING] = wave.smoothing
        it[SettingsKeys.FILLED] = wave.filled
    }

    companion object {
        fun getInstance(): SettingsRepository = AppContainer.settingsRepository()

        fun cache(): SettingsRepository = getInstance()

        fun conversationRepository(): ConversationRepository = AppContainer.conversationRepository()
    }
}
