package com.my.amali.data.ai

import kotlinx.coroutines.flow.Flow

/**
 * Speech-to-text engine contract.
 */
interface SpeechToTextEngine {

    /**
     * Has no default body, unlike preconnect, so every engine must implement it.
     */
    suspend fun initialize()

    /**
     * Optional warm-up before the first utterance. No-op by default.
     */
    suspend fun preconnect() { }

    /**
     * Start a speech-to-text session. The returned flow emits [SttEvent.Partial]/[SttEvent.Final]
     * text plus [SttEvent.Level]. Collectors decide when to stop.
     */
    fun transcribe(options: EngineOptions = EngineOptions.default): Flow<SttEvent>

    /**
     * Also has no default body.
     */
    suspend fun close()
}
