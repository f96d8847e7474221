/*
 * Runs AIOrchestrator against a local StubServer, with a speech-to-text engine and a
 * text-to-speech engine whose flows are empty, so only the typed-command path, tool calls,
 * compaction and errors are exercised. options builds EngineOptions whose Groq base URL points at
 * the stub and whose key defaults to the one the stub was started with. The tests check the order
 * of AiResponse events, a tool call that changes the Robolectric AudioManager volume, how many
 * messages compaction summarizes, and the error messages for blank input, a rejected key and an
 * unreachable server. The server is closed after each test.
 */
package com.my.amali.data.ai

import android.media.AudioManager
import com.my.amali.data.model.ChatMessage
import com.my.amali.data.model.Conversation
import com.my.amali.data.model.MessageRole
import com.my.amali.domain.entity.UserApiSettings
import com.my.amali.domain.entity.UserSettings
import com.my.amali.stubs.StubServer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppAction

@RunWith(RobolectricTestRunner::class)
class AIOrchestratorTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own stub server.
     */
    private val server = StubServer.startLocal("test-key")

    private fun options(key: String = "test-key", base: String = server.url() + "/openai/v1") =
        EngineOptions.from(UserSettings.DEFAULT.copy(api = UserApiSettings(groqKey = key, groqBaseUrl = base)))

    private val noMicrophone = object : SpeechToTextEngine {
        override suspend fun initialize() {}
        override fun transcribe(options: EngineOptions): Flow<SttEvent> = emptyFlow()
        override suspend fun close() {}
    }
    /**
     * The tools get the Robolectric application, so set_volume acts on the AudioManager the test
     * reads back.
     */
    private val orchestrator = AIOrchestrator(AmaliaTools(RuntimeEnvironment.getApplication()), noMicrophone, object : TextToSpeechEngine {
        override fun speak(text: String, options: EngineOptions): Flow<AudioChunk> = emptyFlow()
    })

    @After
    fun stop() = server.close()

    @Test
    fun typedCommandStreamsTheReply() = runBlocking {
        val history = listOf(ChatMessage(role = MessageRole.USER, content = "hi"), ChatMessage(role = MessageRole.ASSISTANT, content = "hello"))
        // The command has surrounding spaces; the first event is expected to carry it trimmed.
        val events = orchestrator.processTextCommand("  what time is it  ", history, options()).toList()
        assertEquals(AiResponse.Transcript("what time is it"), events.first())
        val deltas = events.filterIsInstance<AiResponse.ReplyDelta>()
        // More than one ReplyDelta means the reply arrived in pieces; the last one's fullText
        // holds the whole reply.
        assertTrue(deltas.size > 1)
        assertEquals("You said: what time is it", deltas.last().fullText)
        assertEquals(AiResponse.Speaking(false), events.last())
    }

    @Test
    fun toolCallRunsTheToolAndItsResultReachesTheReply() = runBlocking {
        // The command names the tool and its JSON arguments; exactly one CommandsResolved event is
        // expected.
        val events = orchestrator.processTextCommand("set_volume {\"percent\": 40}", emptyList(), options()).toList()
        assertEquals(AiResponse.CommandsResolved(listOf(AppAction("set_volume"))), events.filterIsInstance<AiResponse.CommandsResolved>().single())
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!!
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The tolerance is one volume step in percent: with a maximum of 15, 40% is 6 steps, and
        // the delta is about 6.7 points.
        assertEquals(40.0, audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100.0 / max, 100.0 / max)
        val reply = events.filterIsInstance<AiResponse.ReplyDelta>().last().fullText
        // The reply embeds the tool's JSON result, so the tool's output reached the model's
        // answer.
        assertTrue(reply, reply.startsWith("Done \"set_volume {\"percent\": 40}\": set_volume → {\"status\":\"ok\",\"volume_percent\":40"))
    }

    @Test
    fun compactionSummarizesTheOlderMessages() = runBlocking {
        // Twelve messages m1 to m12, odd ones from the user and even ones from the assistant.
        val messages = (1..12).map { ChatMessage(role = if (it % 2 == 1) MessageRole.USER else MessageRole.ASSISTANT, content = "m$it") }
        val conversation = Conversation("c", "t", 0, 0, messages, null, 0)
        val compacted = orchestrator.compactContext(conversation, options())
        assertEquals(12 - AIOrchestrator.KEEP_RECENT, compacted.summarizedCount)
        // The summary is expected to hold m1 through m8 and leave m9 onwards out.
        assertTrue(compacted.contextSummary!!.contains("USER: m1") && compacted.contextSummary!!.contains("m8"))
        assertTrue(!compacted.contextSummary!!.contains("m9"))
        // Fewer than ten unsummarized messages stay as they are.
        val nine = compacted.copy(messages = messages + messages.take(5))
        // nine has 17 messages with 8 already summarized, leaving 9 unsummarized, so compaction
        // returns it equal.
        assertEquals(nine, orchestrator.compactContext(nine, options()))
    }

    @Test
    fun failuresEndInAnError() = runBlocking {
        // A blank command yields this single Error and no other event.
        assertEquals(listOf(AiResponse.Error("Пустая команда — нечего обрабатывать.")), orchestrator.processTextCommand("  ", emptyList(), options()).toList())
        // With a key the stub does not accept, the request gets HTTP 401, and the same message is
        // kept in lastError.
        val refused = orchestrator.processTextCommand("hi", emptyList(), options(key = "wrong")).toList().last() as AiResponse.Error
        assertTrue(refused.message, refused.message.startsWith("Ключ API отклонён (HTTP 401): Invalid API Key"))
        assertEquals(refused.message, orchestrator.lastError)
        // The server is closed right after starting, so its URL has nothing listening and the
        // request fails to connect.
        val down = StubServer.startLocal(null).apply { close() }
        val unreachable = orchestrator.processTextCommand("hi", emptyList(), options(base = down.url())).toList().last() as AiResponse.Error
        assertTrue(unreachable.message, unreachable.message.startsWith("Нет связи с сервером ИИ"))
    }
}
