package com.my.amali.data.ai

import kotlinx.coroutines.flow.Flow

/** The text-to-speech engine behind AIOrchestrator.ttsEngine: speaks a reply as a stream of PCM chunks. */
interface TextToSpeechEngine {
    fun speak(text: String, options: EngineOptions): Flow<AudioChunk>
}
