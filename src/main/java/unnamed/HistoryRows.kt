package unnamed

import com.my.amali.data.model.ChatMessage

/** The rows of the conversation detail list: a day header, the summary marker, a message. */
sealed interface ConversationRow

data class DayHeader(val key: String, val timestamp: Long) : ConversationRow

data object CompressedContextMarker : ConversationRow

data class ChatMessageHolder(val id: String, val message: ChatMessage) : ConversationRow

/** The chips under an assistant message: the tools it ran, by name ("set_volume" reads "Set volume"). */
object assistantIntentHelper {
    fun actionLabel(action: Any?): String =
        action.toString().replace('_', ' ').trim().replaceFirstChar { it.uppercaseChar() }
}
