/*
 * Writes the model id chosen for a provider under that provider's settings key.
 */
package unnamed

import com.my.amali.data.ai.ModelCatalog

/** The settings page's model field: stores the model chosen for [provider]. */
internal class ProviderRefreshBlock(
    private val provider: ModelCatalog.Provider,
    private val modelId: String,
) {
    suspend operator fun invoke() {
        // This is an exhaustive when expression with no else branch, so a new Provider entry will
        // not compile until it gets a key here.
        val key = when (provider) {
            ModelCatalog.Provider.GROQ -> SettingsKeys.LLM_MODEL
            ModelCatalog.Provider.GROQ_STT -> SettingsKeys.STT_MODEL
            ModelCatalog.Provider.FISH_AUDIO -> SettingsKeys.TTS_MODEL
        }
        SettingsRepository.getInstance().update { it[key] = modelId }
    }
}
