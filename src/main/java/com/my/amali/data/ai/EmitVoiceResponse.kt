/*
 * Passes one response and the producer scope straight to orchestrator.emitOrDrop.
 */
package com.my.amali.data.ai

import kotlinx.coroutines.channels.ProducerScope

internal suspend fun emitVoiceResponse(
    orchestrator: AIOrchestrator,
    scope: ProducerScope<AiResponse>,
    response: AiResponse,
) = orchestrator.emitOrDrop(scope, response)
