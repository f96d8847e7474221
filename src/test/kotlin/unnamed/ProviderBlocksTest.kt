/*
 * Robolectric test that points the Groq base URL at a local stub server and runs the two provider
 * actions. It then checks that the key and model are stored and that the Groq model catalog has
 * changed from its built-in list to the models the stub reports. use closes the server when the
 * block ends.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.my.amali.data.ai.ModelCatalog
import com.my.amali.stubs.StubServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProviderBlocksTest {
    @Test
    fun keyAndModelAreStoredAndTheModelListComesFromTheProvider(): Unit = runBlocking {
        StubServer.startLocal("groq-key", "model-a", "model-b").use { server ->
            AppContainer.init(RuntimeEnvironment.getApplication())
            val settings = AppContainer.settingsRepository()
            settings.dataStore.edit { it.clear(); it[SettingsKeys.GROQ_BASE_URL] = server.url() + "/openai/v1" }
            // Before any call the catalog must still give the built-in list, so the list checked
            // later can only have come from the stub.
            assertEquals(ModelCatalog.Provider.GROQ.builtIn, ModelCatalog.models(ModelCatalog.Provider.GROQ))

            // Each block is built and invoked at once, and its results are read back from the
            // first value of the settings flow.
            SyncProviderBlock(ModelCatalog.Provider.GROQ, "groq-key")()
            ProviderRefreshBlock(ModelCatalog.Provider.GROQ, "model-b")()

            val api = settings.settings.first().api
            assertEquals("groq-key", api.groqKey)
            assertEquals("model-b", api.llmModel)
            assertEquals(listOf("model-a", "model-b"), ModelCatalog.models(ModelCatalog.Provider.GROQ))
        }
    }
}
