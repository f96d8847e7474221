/*
 * Removes a provider's stored API key from preferences that are being edited. GROQ and GROQ_STT
 * share one key, and FISH_AUDIO has its own.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import com.my.amali.data.ai.ModelCatalog

internal class ApiKeyRemover(
    private val provider: ModelCatalog.Provider,
) {
    suspend operator fun invoke(state: MutablePreferences) {
        when (provider) {
            ModelCatalog.Provider.GROQ, ModelCatalog.Provider.GROQ_STT -> {
                state.remove(PermissionChecker.GROQ_KEY)
            }
            ModelCatalog.Provider.FISH_AUDIO -> {
                state.remove(PermissionChecker.FISH_AUDIO_KEY)
            }
        }
    }
}
