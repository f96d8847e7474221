package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.my.amali.R
import com.my.amali.data.model.ChatMessage
import com.my.amali.data.model.Conversation
import java.text.DateFormat
import java.util.Date

/** The rows of the conversation detail list: a day header, the summary marker, a message. */
sealed interface ConversationRow

data class DayHeader(val key: String, val timestamp: Long) : ConversationRow

data object CompressedContextMarker : ConversationRow

data class ChatMessageHolder(val id: String, val message: ChatMessage) : ConversationRow

/**
 * The order of the conversations flow (ListMappingCollector): the latest update first, as the history list's day
 * headers need it.
 */
class ConversationMapLambda(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<Conversation> {
    override fun compare(a: Conversation, b: Conversation): Int = compareValues(b.updatedAt, a.updatedAt)
}

/** The chips under an assistant message and the reply card's actions: the tools run, by name ("set_volume" reads "Set volume"). */
object ActionLabels {
    fun actionLabel(action: Any?): String =
        ((action as? AppAction)?.label ?: action).toString().replace('_', ' ').trim().replaceFirstChar { it.uppercaseChar() }
}

/** The rows of the history list: a day header, a conversation. */
sealed interface HistoryListRow

data class GroupHeader(val label: String, val timestamp: Long) : HistoryListRow

data class ConversationCard(val id: String, val conversation: Conversation) : HistoryListRow

/** The search field's change: the shown text and the view model's query. */
class ViewModelStateLambda(private val viewModel: ListStateViewModel, private val queryState: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        queryState.value = text
        viewModel.query.value = text
    }
}

/** Clear or close of the search: ClearInputAction on the query text. */
class ConversationListAction(viewModel: ListStateViewModel, queryState: MutableState<String>, kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val action = ClearInputAction(viewModel, queryState as MutableState<Any>, kind.toByte())

    override fun invoke() {
        action.invoke()
    }
}

/** The history list: day headers, then the conversations, each opened by a tap and deleted from its button. */
fun ConversationListContent(
    rows: List<HistoryListRow>, onClick: (Conversation) -> Unit, queryState: MutableState<String>, pendingDelete: MutableState<Conversation?>,
): LazyListScope.() -> Unit = {
    rows.forEach { row ->
        when (row) {
            is GroupHeader -> item(key = row.label) {
                Text(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(row.timestamp)), style = MaterialTheme.typography.labelLarge)
            }
            is ConversationCard -> item(key = row.id) {
                Row(Modifier.fillMaxWidth().clickable { onClick(row.conversation) }, verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(row.conversation.title, style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(R.string.history_messages, row.conversation.messages.size), style = MaterialTheme.typography.bodySmall)
                    }
                    IconButton(onClick = { pendingDelete.value = row.conversation }) {
                        Icon(Icons.Rounded.Delete, stringResource(R.string.history_delete))
                    }
                }
            }
        }
    }
}
