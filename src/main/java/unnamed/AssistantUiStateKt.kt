package unnamed

import com.my.amali.domain.entity.VoiceState

/** VoiceUiState is AssistantUiState under the name its callers use. */
object VoiceUiState {
    operator fun invoke(
        transcript: String?, reply: String?, conversationCount: Int, suggestions: List<Any?>?, contextCompressed: Boolean,
        contextMessageCount: Int, defaults: Int,
    ) = AssistantUiState(transcript, reply, conversationCount, suggestions, contextCompressed, contextMessageCount, defaults)

    fun copyWith(
        state: AssistantUiState, voiceState: VoiceState?, audioLevel: Float, transcript: String?, reply: String?,
        replyProgress: Float, isSpeaking: Boolean, errorMessage: String?, conversationCount: Int, suggestions: List<Any?>?,
        micPermissionRequired: Boolean, micPermissionDenied: Boolean, handsFree: Boolean, activeTools: List<Any?>?,
        lastToolReports: List<Any?>?, contextCompressed: Boolean, contextMessageCount: Int, keep: Int,
    ): AssistantUiState = AssistantUiState.copy(
        state, voiceState, audioLevel, transcript, reply, replyProgress, isSpeaking, errorMessage, conversationCount,
        suggestions, micPermissionRequired, micPermissionDenied, handsFree, activeTools, lastToolReports,
        contextCompressed, contextMessageCount, keep,
    )
}

/** The names under which the view model's callers read the state's fields. */
val AssistantUiState.history: Int get() = conversationCount
val AssistantUiState.inputMode: Int get() = conversationCount
val AssistantUiState.inputText: String get() = amaliaReply

fun AssistantUiState.copy(
    voiceState: VoiceState = this.voiceState,
    audioLevel: Float = this.audioLevel,
    userTranscript: String = this.userTranscript,
    amaliaReply: String = this.amaliaReply,
    replyProgress: Float = this.replyProgress,
    isSpeaking: Boolean = this.isSpeaking,
    errorMessage: String? = this.errorMessage,
    conversationCount: Int = this.conversationCount,
    suggestions: List<Any?> = this.suggestions,
    micPermissionRequired: Boolean = this.micPermissionRequired,
    micPermissionDenied: Boolean = this.micPermissionDenied,
    handsFree: Boolean = this.handsFree,
    activeTools: List<Any?> = this.activeTools,
    lastToolReports: List<Any?> = this.lastToolReports,
    contextCompressed: Boolean = this.contextCompressed,
    contextMessageCount: Int = this.contextMessageCount,
): AssistantUiState = AssistantUiState.copy(
    this, voiceState, audioLevel, userTranscript, amaliaReply, replyProgress, isSpeaking, errorMessage,
    conversationCount, suggestions, micPermissionRequired, micPermissionDenied, handsFree, activeTools,
    lastToolReports, contextCompressed, contextMessageCount, 64,
)
