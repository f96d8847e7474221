/*
 * Handles a typed command by rejecting blank input with an Error, otherwise sending it as a
 * Transcript, running the orchestrator pipeline and then awaiting speech.
 */
package com.my.amali.data.ai

import com.my.amali.data.model.ChatMessage
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun processTextCommandBody(
    text: String,
    orchestrator: AIOrchestrator,
    history: List<ChatMessage>,
    options: EngineOptions,
    scope: ProducerScope<AiResponse>,
) {
    // The trimmed text is what is sent as the transcript and passed to the pipeline.
    val command = text.trim()
    if (command.isEmpty()) {
        val message = "Пустая команда — нечего обрабатывать."
        orchestrator.lastError = message
        scope.send(AiResponse.Error(message))
        return
    }

    scope.send(AiResponse.Transcript(command))

    orchestrator.runPipeline(
        command,
        history,
        options,
    ) { response ->
        orchestrator.emitOrDrop(scope, response)
    }
    orchestrator.awaitSpeech()
}
