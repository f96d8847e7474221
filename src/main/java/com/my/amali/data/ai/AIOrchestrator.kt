package com.my.amali.data.ai

import com.my.amali.data.model.ChatMessage
import com.my.amali.data.model.Conversation
import com.my.amali.data.model.MessageRole
import com.my.amali.domain.entity.UserSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.fold
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import unnamed.AppAction

/**
 * One assistant turn: the words (typed, or heard through [sttEngine]), the LLM with the tools of [tools] until it
 * answers in text, then the spoken reply through [ttsEngine]. Everything reaches the caller as one AiResponse flow.
 */
class AIOrchestrator(
    private val tools: AmaliaTools,
    private val sttEngine: SpeechToTextEngine,
    val ttsEngine: TextToSpeechEngine,
) {
    @Volatile
    var lastError: String? = null

    @Volatile
    var lastVoiceError: String? = null

    private val speechScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Volatile
    private var speechJob: Job? = null

    fun processTextCommand(text: String, history: List<ChatMessage>, options: EngineOptions): Flow<AiResponse> =
        channelFlow { processTextCommandBody(text, this@AIOrchestrator, history, options, this) }

    fun processVoiceCommand(history: List<ChatMessage>, options: EngineOptions): Flow<AiResponse> = channelFlow {
        val segments = StringBuilder()
        val partial = Ref.ObjectRef<String>().apply { element = "" }
        sttEngine.transcribe(options).collect(VoiceEventCollector(this, partial, this@AIOrchestrator, segments))
        val command = joinTranscript(segments.toString(), partial.element)
        if (command.isEmpty()) {
            send(AiResponse.Cancelled)
            return@channelFlow
        }
        send(AiResponse.Transcript(command))
        runPipeline(command, history, options) { emitVoiceResponse(this@AIOrchestrator, this, it) }
        awaitSpeech()
    }

    /** The LLM with its tools, then the reply spoken in the background (awaitSpeech waits for it). */
    suspend fun runPipeline(command: String, history: List<ChatMessage>, options: EngineOptions, emit: suspend (AiResponse) -> Unit) {
        val reply = try {
            converse(command, history, options, emit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = e.message ?: "Не удалось получить ответ."
            AmaliaLog.e(AmaliaLog.tagWith("ORC"), "LLM error: $message", e)
            lastError = message
            emit(AiResponse.Error(message))
            return
        }
        lastError = null
        if (reply.isBlank()) return
        emit(AiResponse.Speaking(true))
        speechJob = speechScope.launch { runPipelineBody(this@AIOrchestrator, reply, options, emit) }
    }

    /** A reply streamed as text alone: no tools, no speech. */
    fun textOnlyResponse(prompt: String, history: List<ChatMessage>, options: EngineOptions): Flow<String> =
        GroqLLM.stream(options.llmBaseUrl, options.llmKey, options.llmModel, context(options.history.ifEmpty { history }, options) + message("user", prompt), null, mutableListOf())

    suspend fun awaitSpeech() {
        val job = speechJob ?: return
        try {
            awaitSpeechJob(job)
        } finally {
            job.cancel()
        }
    }

    suspend fun emitOrDrop(scope: ProducerScope<AiResponse>, response: AiResponse) {
        if (scope.isClosedForSend) return
        try {
            scope.send(response)
        } catch (_: ClosedSendChannelException) {
        }
    }

    /** The committed finals and the current partial, one space between. */
    fun joinTranscript(committed: String, partial: String): String =
        listOf(committed.trim(), partial.trim()).filter { it.isNotEmpty() }.joinToString(" ")

    /**
     * Context compaction: with [COMPACT_AT] or more unsummarized messages, all but the last [KEEP_RECENT] of them are
     * summarized by the LLM together with the earlier summary. Returns the conversation with its new summary.
     */
    suspend fun compactContext(conversation: Conversation, options: EngineOptions): Conversation {
        val messages = conversation.messages
        val start = conversation.summarizedCount.coerceIn(0, messages.size)
        if (messages.size - start < COMPACT_AT) return conversation
        val end = messages.size - KEEP_RECENT
        val text = buildString {
            conversation.contextSummary?.takeIf { it.isNotBlank() }?.let { append("Earlier summary: ").append(it).append("\n\n") }
            messages.subList(start, end).forEach { append(it.role.name).append(": ").append(it.content).append('\n') }
        }
        val request = listOf(
            message("system", "Summarize this conversation in a few sentences, keeping names, facts, requests and decisions."),
            message("user", text.trim()),
        )
        val summary = GroqLLM.stream(options.llmBaseUrl, options.llmKey, options.llmModel, request, null, mutableListOf())
            .fold(StringBuilder()) { acc, chunk -> acc.append(chunk) }.toString().trim()
        return conversation.copy(contextSummary = summary, summarizedCount = end)
    }

    /** The LLM loop: tool calls run through AmaliaTools and their results go back until the LLM answers in text. */
    private suspend fun converse(command: String, history: List<ChatMessage>, options: EngineOptions, emit: suspend (AiResponse) -> Unit): String {
        val messages = (context(options.history.ifEmpty { history }, options) + message("user", command)).toMutableList()
        val answer = StringBuilder()
        repeat(MAX_TOOL_ROUNDS) {
            val calls = mutableListOf<GroqLLM.ToolCall>()
            GroqLLM.stream(options.llmBaseUrl, options.llmKey, options.llmModel, messages, tools.declarations, calls)
                .collect(LegacyFreeTextCollector(answer, emit))
            if (calls.isEmpty()) return answer.toString()
            messages += buildJsonObject {
                put("role", "assistant")
                put("content", answer.toString())
                put("tool_calls", buildJsonArray {
                    calls.forEach { call ->
                        add(buildJsonObject {
                            put("id", call.id)
                            put("type", "function")
                            put("function", buildJsonObject { put("name", call.name); put("arguments", call.arguments) })
                        })
                    }
                })
            }
            val actions = calls.map { call ->
                AmaliaLog.i(AmaliaLog.tagWith("ORC"), "tool ${call.name} ${call.arguments}")
                val result = tools.call(call.name, call.arguments)
                messages += buildJsonObject {
                    put("role", "tool")
                    put("tool_call_id", call.id)
                    put("content", result.text)
                }
                AppAction(call.name, result.isError)
            }
            emit(AiResponse.CommandsResolved(actions))
        }
        throw EngineException("ИИ не дал ответа после $MAX_TOOL_ROUNDS вызовов инструментов.")
    }

    /** The system prompt (assistant, language, device, settings snapshot) and the conversation so far. */
    private fun context(history: List<ChatMessage>, options: EngineOptions): List<JsonObject> {
        val settings = options.settings
        val prompt = buildString {
            append("You are ").append(settings.api.assistantName.ifBlank { "Amalia" })
            append(", a voice assistant on the user's Android phone. Answer briefly, in the user's language")
            if (!settings.selectedLanguage.isSystem) append(" (").append(settings.selectedLanguage.nativeName).append(')')
            append(". Use the tools to act on the device.")
            if (settings.api.userProfileName.isNotBlank()) append("\nThe user's name: ").append(settings.api.userProfileName)
            if (settings.api.personalInfo.isNotBlank()) append("\nAbout the user: ").append(settings.api.personalInfo)
            options.deviceStatus?.let { append("\nDevice: ").append(it) }
            options.shortcuts?.let { append("\nPinned apps: ").append(it) }
            options.attachments?.let { append("\nAttachments: ").append(it) }
            // The settings snapshot, keys and endpoints left out.
            val snapshot = options.state as? UserSettings ?: settings
            val entries = mapOf(
                "language" to snapshot.selectedLanguage, "auto_listen" to snapshot.autoListen,
                "wake_word" to snapshot.wakeWordEnabled, "speech_rate" to snapshot.speechRate,
                "speech_pitch" to snapshot.speechPitch, "data_retention_days" to snapshot.dataRetentionDays,
                "resume_last_session" to snapshot.resumeLastSession, "dark_mode" to snapshot.darkModePref,
                "theme" to snapshot.visualTheme, "motif" to snapshot.motif,
            )
            append("\nSettings:\n").append(entries.entries.joinToString("\n") { transformEntry(it).toString() })
        }
        return listOf(message("system", prompt)) + history.map { message(roleName(it.role), it.content) }
    }

    private fun roleName(role: MessageRole) = when (role) {
        MessageRole.USER -> "user"
        MessageRole.ASSISTANT -> "assistant"
        MessageRole.SYSTEM, MessageRole.TOOL -> "system"
    }

    private fun message(role: String, content: String) = buildJsonObject {
        put("role", role)
        put("content", content)
    }

    companion object {
        const val COMPACT_AT = 10
        const val KEEP_RECENT = 4
        const val MAX_TOOL_ROUNDS = 5

        /** One entry of the settings snapshot as the LLM reads it: "key: value". */
        fun transformEntry(entry: Map.Entry<*, *>): Any? = "${entry.key}: ${entry.value}"
    }
}
