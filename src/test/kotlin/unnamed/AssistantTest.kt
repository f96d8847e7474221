package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.my.amali.data.model.MessageRole
import com.my.amali.domain.entity.VoiceState
import com.my.amali.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AssistantTest {
    private val server = StubServer.startLocal("test-key")

    @Before
    fun setUp(): Unit = runBlocking {
        AppContainer.init(RuntimeEnvironment.getApplication())
        AppContainer.settingsRepository().dataStore.edit {
            it.clear()
            it[SettingsKeys.GROQ_API_KEY] = "test-key"
            it[SettingsKeys.GROQ_BASE_URL] = server.url() + "/openai/v1"
        }
    }

    @After
    fun stop() = server.close()

    /** Runs the main looper until [done] holds (the network works on other threads meanwhile). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun typedCommandStreamsTheReplyAndStoresIt() {
        val model = ChatViewModel()
        waitFor { model.settings.value.api.groqKey == "test-key" }
        model.startConversation("what time is it")
        waitFor { model.uiState.value.voiceState == VoiceState.Idle && model.conversationId != null }

        val state = model.uiState.value
        assertEquals("what time is it\nYou said: what time is it", state.amaliaReply)
        assertEquals(null, state.errorMessage)
        val stored = runBlocking { AppContainer.conversationRepository().get(model.conversationId!!) }!!
        assertEquals("what time is it", stored.title)
        assertEquals(listOf(MessageRole.USER to "what time is it", MessageRole.ASSISTANT to "You said: what time is it"), stored.messages.map { it.role to it.content })
        assertEquals(1, state.conversationCount)
    }

    @Test
    fun refusedKeyEndsOnTheErrorLine() {
        runBlocking { AppContainer.settingsRepository().dataStore.edit { it[SettingsKeys.GROQ_API_KEY] = "wrong" } }
        val model = ChatViewModel()
        waitFor { model.settings.value.api.groqKey == "wrong" }
        model.startConversation("hi")
        waitFor { model.uiState.value.voiceState == VoiceState.Error }
        assertTrue(model.uiState.value.errorMessage!!.isNotBlank())
        assertEquals(null, model.conversationId)
    }
}
