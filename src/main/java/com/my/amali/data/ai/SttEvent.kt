package com.my.amali.data.ai

/**
 * A single event emitted by a [SpeechToTextEngine]. [Partial] carries interim text
 * for the current utterance; [Final] carries the definitive transcript; [Level] carries
 * the current audio level.
 */
sealed interface SttEvent {
    /**
     * Sealed, so a when over SttEvent is exhaustive with these three cases.
     */
    data class Partial(val text: String) : SttEvent
    data class Final(val text: String) : SttEvent
    data class Level(val level: Float) : SttEvent
}
