package unnamed

import com.my.amali.data.ai.ModelCatalog

internal class ApiKeyRemover(
    private val provider: ModelCatalog.Provider,
) {
    suspend operator fun invoke(state: PreferencesSnapshot) {
        when (provider) {
            ModelCatalog.Provider.GROQ, ModelCatalog.Provider.GROQ_STT -> {
                // Both Groq providers share one stored key. Any other provider leaves the
                // preferences unchanged.
                state.checkMutable()
                state.map.remove(PermissionChecker.GROQ_KEY)
            }
            ModelCatalog.Provider.FISH_AUDIO -> {
                state.checkMutable()
                state.map.remove(PermissionChecker.FISH_AUDIO_KEY)
            }
        }
    }
}
