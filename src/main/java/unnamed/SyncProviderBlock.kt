package unnamed

import com.my.amali.data.ai.AmaliaLog
import com.my.amali.data.ai.ModelCatalog
import kotlinx.coroutines.flow.first

/** The settings page's key field: stores the key of [provider], then loads the provider's model list with it. */
internal class SyncProviderBlock(
    private val provider: ModelCatalog.Provider,
    private val apiKey: String,
) {
    suspend operator fun invoke() {
        val repository = SettingsRepository.getInstance()
        val fish = provider == ModelCatalog.Provider.FISH_AUDIO
        repository.update { it[if (fish) SettingsKeys.FISH_AUDIO_KEY else SettingsKeys.GROQ_API_KEY] = apiKey }
        if (apiKey.isEmpty()) return
        val api = repository.settings.first().api
        // Without an answer the built-in list stays.
        runCatching { ModelCatalog.refresh(provider, apiKey, if (fish) api.fishBaseUrl else api.groqBaseUrl) }
            .onFailure { AmaliaLog.w(AmaliaLog.tagWith("CAT"), "model list of $provider: ${it.message}") }
    }
}
