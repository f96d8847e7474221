package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.my.amali.R
import com.my.amali.data.ai.AIOrchestrator
import com.my.amali.data.ai.AudioChunk
import com.my.amali.data.ai.AudioPlayer
import com.my.amali.data.ai.EngineOptions
import com.my.amali.data.model.ChatMessage
import com.my.amali.data.model.MessageRole
import com.my.amali.domain.entity.UserSettings
import com.my.amali.domain.entity.VoiceState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The assistant screen's model: one turn at a time (VoiceCycleJob) streamed into [uiState], the current conversation
 * in [history] and stored through [repository]; at start the retention purge and the resume (RetentionSyncLambda).
 */
class ChatViewModel : ViewModel() {
    val repository = AppContainer.conversationRepository()
    val settings = MutableStateFlow(UserSettings.DEFAULT)
    val uiState = MutableStateFlow(AssistantUiState("", "", 0, initialEntries(), false, 0, 0))

    /** The turns' work: a new session or a cancel stops its children, the scope stays usable. */
    val workScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val taskScope get() = workScope
    val scope get() = workScope

    /** Plays the replies at the stored speech pitch. */
    val audioPlayer = AudioPlayer { settings.value.speechPitch }
    val player get() = audioPlayer

    var responseJob: Job? = null

    /** The running turn, as the mic button's cancel and a new session stop it. */
    var speechJob: Job?
        get() = responseJob
        set(value) { responseJob = value }
    var playbackJob: Job? = null
    var job: Job? = null
    var stoppedByUser = false
    val isStopped get() = stoppedByUser

    /** The reply as it streams in. */
    var lastResponse: String? = null
    var partialText: String? = null
    var chunkIndex = 0
    var chunkCount = 0
    var responseDone = false

    val history = mutableListOf<ChatMessage>()
    val messages get() = history

    /** The session's messages, which a new session clears. */
    val pendingQueue get() = history
    var conversationId: String? = null
    var contextSummary: String? = null
    var summarizedCount = 0
    var unsummarizedCount = 0
    var trimmedCount
        get() = unsummarizedCount
        set(value) { unsummarizedCount = value }
    val session get() = conversationId

    /** Done once the startup purge and resume have run: a conversation picked in the history loads after them. */
    private val started = CompletableDeferred<Unit>()

    init {
        viewModelScope.launch {
            val source = AppContainer.settingsRepository().settings
            settings.value = source.first()
            RetentionSyncLambda(this@ChatViewModel, 0).invoke(this)
            started.complete(Unit)
            source.collect { settings.value = it }
        }
    }

    /** A typed [prompt], or a voice turn when it is null. */
    fun startConversation(prompt: String?) {
        stoppedByUser = false
        launchCycle(prompt)
    }

    /** A turn: the card starts over (listening for a voice turn, also when hands-free reopens the mic), then the cycle runs. */
    fun launchCycle(prompt: String?) {
        uiState.update {
            it.copy(
                voiceState = if (prompt == null) VoiceState.Listening else VoiceState.Thinking, userTranscript = prompt.orEmpty(),
                amaliaReply = "", replyProgress = 0f, errorMessage = null, micPermissionRequired = false,
                handsFree = prompt == null, activeTools = emptyList<String>(),
            )
        }
        responseJob?.cancel()
        speech?.close()
        speech = null
        lastResponse = null
        responseDone = false
        chunkIndex = 0
        chunkCount = 0
        responseJob = workScope.launch { VoiceCycleJob(this@ChatViewModel, prompt).invoke(this) }
    }

    /** The reply card follows the turn: text appended as it streams, the tools as they run. */
    suspend fun consumeCommands(commands: Channel<AssistantCommand>) {
        for (command in commands) when (command) {
            is AssistantCommand.AppendText -> {
                lastResponse = lastResponse.orEmpty() + command.text
                uiState.update { it.copy(amaliaReply = lastResponse!!) }
            }
            is AssistantCommand.AppendActions ->
                uiState.update { it.copy(activeTools = it.activeTools + command.actions.map { action -> action.label }) }
        }
        responseDone = true
    }

    private var speech: Channel<AudioChunk>? = null

    /**
     * A chunk of the spoken reply: the first one starts the player, which plays them as they come. [chunkCount] counts
     * those received and [chunkIndex] those played, which the reply card's words follow (AudioChunkHandler).
     */
    fun playChunk(chunk: AudioChunk) {
        chunkCount++
        val channel = speech ?: Channel<AudioChunk>(Channel.UNLIMITED).also { channel ->
            speech = channel
            playbackJob = workScope.launch {
                try {
                    audioPlayer.play(channel.receiveAsFlow(), AudioChunkHandler(this@ChatViewModel, 1))
                } finally {
                    uiState.update {
                        it.copy(isSpeaking = false, audioLevel = 0f, voiceState = if (it.voiceState == VoiceState.Speaking) VoiceState.Idle else it.voiceState)
                    }
                }
            }
        }
        channel.trySend(chunk)
    }

    /** The end of a turn: the exchange is stored in the current conversation and the state settles. */
    suspend fun handleResult(utterance: String, error: String, actions: List<String>) {
        job?.join()
        val reply = lastResponse.orEmpty().removePrefix(utterance).trimStart('\n')
        if (reply.isNotBlank()) {
            val turn = listOf(
                ChatMessage(role = MessageRole.USER, content = utterance),
                ChatMessage(role = MessageRole.ASSISTANT, content = reply, actions = actions),
            )
            history += turn
            unsummarizedCount += turn.size
            saveTurn(utterance, turn)
        }
        val count = runCatching { repository.countConversations() }.getOrDefault(uiState.value.conversationCount)
        uiState.update {
            it.copy(
                voiceState = when {
                    error.isNotEmpty() -> VoiceState.Error
                    playbackJob?.isActive == true -> VoiceState.Speaking
                    else -> VoiceState.Idle
                },
                errorMessage = error.ifEmpty { null },
                audioLevel = 0f, conversationCount = count, contextMessageCount = contextMessages().size,
            )
        }
        // The player plays what it got, then settles the state.
        speech?.close()
        speech = null
        if (unsummarizedCount >= AIOrchestrator.COMPACT_AT) workScope.launch { compactContext() }
    }

    private suspend fun saveTurn(utterance: String, turn: List<ChatMessage>) {
        // The first turn of a session (a new one, or none resumed) starts its conversation; so does a turn after the
        // conversation was deleted (clear_history), as a new session would: the deleted messages leave the context.
        val id = conversationId?.takeIf { history.size > turn.size && repository.get(it) != null } ?: repository.createConversation(utterance).id.also {
            history.subList(0, history.size - turn.size).clear()
            conversationId = it
            contextSummary = null
            summarizedCount = 0
            unsummarizedCount = turn.size
        }
        val now = System.currentTimeMillis()
        repository.update { list -> list.map { if (it.id == id) it.copy(messages = it.messages + turn, updatedAt = now) else it } }
    }

    /** Context compaction: the LLM sums up the older messages; the summary is stored with the conversation. */
    suspend fun compactContext() {
        val id = conversationId ?: return
        val stored = repository.get(id) ?: return
        val compacted = runCatching { orchestrator().compactContext(stored, EngineOptions.from(settings.value)) }.getOrNull()
        if (compacted == null || compacted === stored) return
        repository.update { list ->
            list.map { if (it.id == id) it.copy(contextSummary = compacted.contextSummary, summarizedCount = compacted.summarizedCount) else it }
        }
        contextSummary = compacted.contextSummary
        summarizedCount = (compacted.summarizedCount - (stored.messages.size - history.size)).coerceAtLeast(0)
        unsummarizedCount = (history.size - summarizedCount).coerceAtLeast(0)
        uiState.update { it.copy(contextCompressed = !contextSummary.isNullOrBlank(), contextMessageCount = contextMessages().size) }
    }

    /** The messages that the LLM still sees in full: those after the summarized part. */
    fun contextMessages(): List<ChatMessage> = history.drop(summarizedCount)

    fun actions(): List<ChatMessage> = contextMessages()

    /** The LLM's context: the summary of the compacted part, then the messages after it. */
    fun buildHistory(): List<ChatMessage> =
        contextSummary?.takeIf { it.isNotBlank() }?.let { listOf(ChatMessage(role = MessageRole.SYSTEM, content = "Summary of the earlier conversation: $it")) }.orEmpty() + contextMessages()

    fun visibleMessages(): List<ChatMessage> = history

    /** What a text-only reply carries beside its empty history: the summary of the compacted conversation, if any. */
    fun loadAttachments(): String? = contextSummary?.takeIf { it.isNotBlank() }

    fun refreshSuggestions() {
        uiState.update { it.copy(suggestions = defaultSuggestions()) }
    }

    /** After a turn with actions: the suggestions go once the assistant has been idle a while. */
    suspend fun glassSuggestion() = SuggestionTask(this, 0).invoke(workScope)

    fun refresh() {
        viewModelScope.launch {
            val count = repository.countConversations()
            uiState.update { it.copy(conversationCount = count) }
        }
    }

    /** Speaks the last reply again: Fish Audio, then the player. */
    fun repeatReply() {
        val reply = history.lastOrNull { it.role == MessageRole.ASSISTANT }?.content ?: return
        playbackJob?.cancel()
        playbackJob = workScope.launch {
            uiState.update { it.copy(voiceState = VoiceState.Speaking, isSpeaking = true) }
            try {
                audioPlayer.play(speechService().speak(reply, EngineOptions.from(settings.value)))
            } finally {
                uiState.update { it.copy(voiceState = VoiceState.Idle, isSpeaking = false, audioLevel = 0f) }
            }
        }
    }

    suspend fun loadAndDispatchConversation(id: String, onLoaded: () -> Any?) =
        started.await().let { ConversationLoader(this, { onLoaded() }, id).load(workScope) }

    override fun onCleared() {
        workScope.cancel()
        audioPlayer.stopImmediately()
    }

    /** The app's container, as the preconnect step reaches the speech engine. */
    fun appContainer() = AppContainer

    companion object {
        fun appContainer() = AppContainer

        fun orchestrator(): AIOrchestrator = AppContainer.orchestrator

        fun engine(): AIOrchestrator = orchestrator()

        fun speechService() = AppContainer.ttsEngine

        fun speechEngine() = speechService()

        fun getString(id: Int): String = AppContainer.appContext.getString(id)

        fun defaultSuggestions(): List<String> = listOf(getString(R.string.suggestion_repeat))

        fun initialEntries(): List<String> = emptyList()
    }
}
