/*
 * Trims the query into an API key and runs a SyncProviderBlock for the provider on the
 * repository's dispatcher; implementing suspend (CoroutineScope) -> Unit lets it be passed
 * wherever such a block is expected.
 */
package unnamed

import com.my.amali.data.ai.ModelCatalog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class CatalogSyncLambda(
    private val hub: SettingsViewModel,
    private val provider: ModelCatalog.Provider,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(ensureActive: CoroutineScope) {
        val apiKey = query.trim()
        // Run the provider fetch on the repository's dispatcher
        withContext(hub.repository.dispatcher) {
            // The block is built inside the switch, so its work runs on that dispatcher with the
            // trimmed key.
            SyncProviderBlock(provider, apiKey)()
        }
    }
}
