/*
 * Switches to the repository's own dispatcher and runs its update there. The current value is
 * passed through an ApiKeyRemover built for the stored provider.
 */
package unnamed

import com.my.amali.data.ai.ModelCatalog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ModelCatalogLoadLambda(
    private val viewModel: SettingsViewModel,
    private val provider: ModelCatalog.Provider,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(
            viewModel.repository.dispatcher,
            { viewModel.repository.update { ApiKeyRemover(provider)(it) } },
        )
    }
}
