/*
 * Streams synthesized speech for a reply by forwarding each TTS chunk as Audio, then emits
 * Speaking(false) whether synthesis completes, fails or is cancelled.
 */
package com.my.amali.data.ai

import java.util.concurrent.CancellationException

internal suspend fun runPipelineBody(
    orchestrator: AIOrchestrator,
    voiceText: String,
    voiceOptions: EngineOptions,
    voiceEmit: suspend (AiResponse) -> Unit,
) {
    var chunkCount = 0
    try {
        orchestrator.ttsEngine.speak(voiceText, voiceOptions).collect { chunk ->
            chunkCount++
            if (chunkCount == 1)
                AmaliaLog.i(AmaliaLog.tagWith("ORC"), "★ first Audio chunk from TTS → audioChannel")
            voiceEmit(AiResponse.Audio(chunk))
        }
        AmaliaLog.i(AmaliaLog.tagWith("ORC"), "TTS stream collected | total chunks=$chunkCount")
        orchestrator.lastVoiceError = null
    } catch (e: CancellationException) {
        AmaliaLog.w(AmaliaLog.tagWith("ORC"), "TTS cancelled by user (chunks emitted=$chunkCount)")
        voiceEmit(AiResponse.Speaking(false))
        throw e
    } catch (error: Throwable) {
        AmaliaLog.e(AmaliaLog.tagWith("ORC"), "TTS error: ${error.message}", error)
        orchestrator.lastVoiceError = error.message ?: "Ответ получен, но озвучить его не удалось."
        voiceEmit(AiResponse.Speaking(false))
        // Returning here skips the emit below, so Speaking(false) goes out once.
        return
    }
    voiceEmit(AiResponse.Speaking(false))
}
