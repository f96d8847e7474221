package com.my.amali.data.ai

import unnamed.AppAction

/**
 * What one assistant turn emits, in order: the transcript, the reply as it streams, the tool actions, the audio,
 * and an Error where the turn fails. The assistant screen collects this one flow.
 */
sealed interface AiResponse {
    data class Error(val message: String) : AiResponse
    data class Transcript(val text: String) : AiResponse
    data class PartialTranscript(val text: String) : AiResponse
    data class Level(val level: Float) : AiResponse
    data class Audio(val chunk: AudioChunk) : AiResponse
    data class Speaking(val active: Boolean) : AiResponse
    /** One streamed piece of the reply and the whole reply so far. */
    data class ReplyDelta(val text: String, val fullText: String) : AiResponse
    /** The tools the LLM called in one round, with their outcomes. */
    data class CommandsResolved(val actions: List<AppAction>) : AiResponse
    /** A voice turn that heard nothing. */
    data object Cancelled : AiResponse
}
