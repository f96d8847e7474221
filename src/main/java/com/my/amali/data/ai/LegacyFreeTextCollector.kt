/*
 * Appends each streamed text fragment to a caller-owned builder, then reports a ReplyDelta
 * carrying the fragment and the cumulative text.
 */
package com.my.amali.data.ai

import kotlinx.coroutines.flow.FlowCollector

internal class LegacyFreeTextCollector(
    private val answer: StringBuilder,
    private val onResponse: suspend (AiResponse) -> Unit,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        answer.append(value)
        onResponse(AiResponse.ReplyDelta(value, answer.toString()))
    }
}
