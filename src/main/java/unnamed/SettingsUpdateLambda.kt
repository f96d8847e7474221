package unnamed

import com.my.amali.domain.entity.AiProfile
import com.my.amali.domain.entity.AppLanguage
import com.my.amali.domain.entity.WaveSettings
import kotlinx.coroutines.CoroutineScope

/**
 * The settings writers of ViewModelActionLambda's selectors 7 to 13: each stores [value] under the
 * key that PreferencesMappingCollector reads it back from. The second argument is the unused completion.
 */
@Suppress("UNUSED_PARAMETER")
class SettingsUpdateLambda(private val value: Any?, completion: Any?, private val selector: Byte) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = AppContainer.settingsRepository()
        when (selector.toInt()) {
            7 -> repository.update { it[SettingsKeys.AI_PROFILE] = (value as AiProfile).name }
            8 -> repository.update { it[SettingsKeys.DARK_MODE_PREF] = (value as DarkModePref).name }
            9 -> repository.update { it[SettingsKeys.FISH_VOICE_ID] = value as String }
            10 -> repository.saveLanguage(value as AppLanguage)
            11 -> repository.update { it[SettingsKeys.SIGNATURE_MODE] = (value as Motif).name }
            12 -> repository.update { it[SettingsKeys.VISUAL_THEME] = (value as ColorSetting).name }
            else -> repository.saveWaveSettings(value as WaveSettings)
        }
    }
}
