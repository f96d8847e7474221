/*
 * Shows the conversation history as a title row with a delete-all button over the list, and holds
 * the state that both confirm dialogs read. The view model's results feed the list and decide
 * whether delete-all is enabled. The query, the pending delete and the delete-all flag are
 * remembered state shared by ConversationListLambda and the dialogs. A confirmed dialog calls the
 * view model's delete or deleteAll, then clears its own state so the dialog leaves the
 * composition.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.DeleteSweep
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.my.amali.R
import com.my.amali.data.model.Conversation

/**
 * The history: search and the conversations by day (ConversationListLambda over ListStateViewModel); a tap opens one
 * through [onOpenConversation] (its id), its delete button and the delete-all button ask
 * first (the design's confirm dialog).
 */
@Composable
fun ConversationListScreen(modifier: Modifier?, onOpenConversation: ValueCallback) {
    // viewModel() hands back the same ListStateViewModel on each recomposition while its owner
    // lives.
    val vm: ListStateViewModel = viewModel()
    val query = remember { mutableStateOf("") }
    // Each new list of results the view model emits recomposes the screen.
    val conversations = vm.results.collectAsState()
    // Null means no delete dialog; once the list sets a conversation here, its confirm dialog
    // opens with that conversation's title.
    val pendingDelete = remember { mutableStateOf<Conversation?>(null) }
    val confirmDeleteAll = remember { mutableStateOf(false) }
    Column(modifier ?: Modifier) {
        Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.history_title), Modifier.weight(1f).padding(8.dp), style = MaterialTheme.typography.titleLarge)
            // Disabled while the history is empty, so delete-all can only be asked for when there
            // is something to clear.
            IconButton(onClick = { confirmDeleteAll.value = true }, enabled = conversations.value.isNotEmpty()) {
                Icon(Icons.Rounded.DeleteSweep, stringResource(R.string.privacy_clear_history))
            }
        }
        // Rebuilt only when vm changes; the list shares the same query, results and pending-delete
        // holders that this screen reads.
        val list = remember(vm) { ConversationListLambda(vm, { conversation: Conversation -> onOpenConversation(conversation.id) }, query, conversations, pendingDelete) }
        list(null, null, null)
    }
    // Confirm deletes by the held conversation's id; both confirm and dismiss reset the state to
    // null, which closes the dialog.
    pendingDelete.value?.let { conversation ->
        liquidConfirmDialog(
            title = stringResource(R.string.history_delete_confirm), description = conversation.title,
            confirmText = stringResource(R.string.common_delete), dismissText = stringResource(R.string.privacy_cancel),
            onConfirm = { vm.delete(conversation.id); pendingDelete.value = null }, onDismiss = { pendingDelete.value = null },
            icon = Icons.Rounded.Delete, destructive = true,
        )
    }
    // Stays open until confirm or dismiss sets the flag back to false.
    if (confirmDeleteAll.value) {
        liquidConfirmDialog(
            title = stringResource(R.string.privacy_clear_history_confirm), description = stringResource(R.string.privacy_clear_history_confirm_desc),
            confirmText = stringResource(R.string.privacy_clear), dismissText = stringResource(R.string.privacy_cancel),
            onConfirm = { vm.deleteAll(); confirmDeleteAll.value = false }, onDismiss = { confirmDeleteAll.value = false },
            icon = Icons.Rounded.DeleteSweep, destructive = true,
        )
    }
}
