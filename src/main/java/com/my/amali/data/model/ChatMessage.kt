/*
 * A message built without an id or timestamp gets a fresh random UUID and the current time;
 * isFromUser is true only for the USER role.
 */
package com.my.amali.data.model

import java.util.UUID
import kotlinx.serialization.Serializable

/** One message of a conversation, stored inside [Conversation] by ConversationRepository. */
@Serializable
data class ChatMessage(
    val id: String = newId(),
    val role: MessageRole,
    val content: String,
    val timestamp: Long = System.currentTimeMillis(),
    val actions: List<String> = emptyList(),
) {
    val isFromUser: Boolean get() = role == MessageRole.USER

    companion object {
        fun newId(): String = UUID.randomUUID().toString()
    }
}
