/*
 * Turns speech-recognition events into responses: finished segments accumulate in a shared
 * builder, and the current partial is held in a shared ref. Each event sends either a
 * PartialTranscript or a Level to the producer.
 */
package com.my.amali.data.ai

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class VoiceEventCollector(
    private val scope: ProducerScope<AiResponse>,
    private val partial: Ref.ObjectRef<String>,
    private val orchestrator: AIOrchestrator,
    private val segments: StringBuilder,
) : FlowCollector<SttEvent> {
    override suspend fun emit(value: SttEvent) {
        when (value) {
            is SttEvent.Partial -> {
                partial.element = value.text
                val live = orchestrator.joinTranscript(segments.toString(), partial.element)
                // Sending is skipped when the joined text is empty.
                if (live.isNotEmpty()) {
                    scope.send(AiResponse.PartialTranscript(live))
                }
            }
            is SttEvent.Final -> {
                if (value.text.isNotBlank()) {
                    // A single space separates segments, and a blank final adds nothing but still
                    // clears the partial.
                    if (segments.isNotEmpty()) segments.append(' ')
                    segments.append(value.text.trim())
                }
                partial.element = ""
                scope.send(AiResponse.PartialTranscript(segments.toString()))
            }
            is SttEvent.Level -> scope.send(AiResponse.Level(value.level))
        }
    }
}
