package com.my.amali.data.model

import kotlinx.serialization.Serializable

/** A stored conversation; ConversationRepository keeps the list of them as JSON. */
@Serializable
data class Conversation(
    val id: String,
    val title: String,
    val createdAt: Long,
    val updatedAt: Long,
    val messages: List<ChatMessage> = emptyList(),
    val contextSummary: String? = null,
    val summarizedCount: Int = 0,
) {
    /** The detail screen's names for the compaction summary. */
    val summary: String? get() = contextSummary
    val hasCompressedContext: Boolean get() = !contextSummary.isNullOrBlank()
}
