package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.my.amali.data.model.ChatMessage
import com.my.amali.data.model.Conversation
import com.my.amali.data.model.MessageRole
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private lateinit var weather: Conversation
    private lateinit var lights: Conversation

    @Before
    fun setUp(): Unit = runBlocking {
        AppContainer.init(RuntimeEnvironment.getApplication())
        AppContainer.settingsRepository().dataStore.edit { it.clear() }
        val repository = AppContainer.conversationRepository()
        weather = repository.createConversation("Weather")
        lights = repository.createConversation("Evening")
        val messages = listOf(
            ChatMessage(role = MessageRole.USER, content = "turn on the flashlight"),
            ChatMessage(role = MessageRole.ASSISTANT, content = "The flashlight is on.", actions = listOf("set_flashlight")),
        )
        repository.update { list -> list.map { if (it.id == lights.id) it.copy(messages = messages, contextSummary = "lights", summarizedCount = 1) else it } }
    }

    private fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle(10)
        }
    }

    @Test
    fun listSearchesTitleThenMessagesAndDeletes() {
        val model = ListStateViewModel()
        val scope = MainScope()
        model.results.launchIn(scope)
        waitFor { model.results.value.size == 2 }

        model.query.value = "FLASHLIGHT"
        idle(50)
        assertEquals(2, model.results.value.size)
        waitFor { model.results.value.map { it.id } == listOf(lights.id) }
        model.query.value = "weath"
        waitFor { model.results.value.map { it.id } == listOf(weather.id) }

        model.query.value = ""
        model.delete(weather.id)
        waitFor { model.results.value.map { it.id } == listOf(lights.id) }
        model.deleteAll()
        waitFor { model.results.value.isEmpty() }
        scope.cancel()
    }

    @Test
    fun detailLoadsDeletesAndResumesInTheAssistant() {
        val detail = ConversationViewModel(lights.id)
        waitFor { detail.conversation.value != null }
        assertEquals("lights", detail.conversation.value!!.summary)
        assertEquals("Set flashlight", assistantIntentHelper.actionLabel(detail.conversation.value!!.messages[1].actions.single()))

        val assistant = ChatViewModel()
        var loaded = false
        runBlocking { assistant.loadAndDispatchConversation(lights.id) { loaded = true } }
        assertTrue(loaded)
        assertEquals(lights.id, assistant.conversationId)
        assertEquals(2, assistant.history.size)
        assertEquals("The flashlight is on.", assistant.uiState.value.amaliaReply)
        assertEquals("turn on the flashlight", assistant.uiState.value.userTranscript)
        assertTrue(assistant.uiState.value.contextCompressed)

        var gone = false
        detail.deleteConversation { gone = true }
        waitFor { gone }
        assertEquals(listOf(weather.id), runBlocking { AppContainer.conversationRepository().loadConversations().map { it.id } })
    }
}
