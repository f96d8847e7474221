/*
 * Replaces the chat view model's in-memory conversation with a stored one chosen by id, then
 * notifies the caller. When a match exists, load stops running response, speech, playback and
 * work-scope jobs. It then refills history, recomputes the summary counters and rebuilds the UI
 * state, and calls onLoaded only after all of that.
 */
package unnamed

import com.my.amali.data.model.MessageRole
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class ConversationLoader(val `$viewModel`: ChatViewModel, val `$onLoaded`: () -> Unit, val `$requestedId`: String) {
    suspend fun load(scope: CoroutineScope) {
        val viewModel = this.`$viewModel`
        val history = viewModel.history
        val requestedId = this.`$requestedId`
        // If the lookup fails or no conversation matches the id, the method returns and the
        // current conversation state is left untouched; a cancelled load stays cancelled.
        val conversation = runCatching {
            // first() takes just the current emission of the conversations flow and stops
            // collecting, so later storage changes do not reach this load.
            viewModel.repository.conversations.first().firstOrNull { it.id == requestedId }
        }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: return

        // Stop everything that is still running for the current conversation
        viewModel.responseJob?.cancel()
        viewModel.responseJob = null
        ChatViewModel.speechService().cancelSpeech()
        viewModel.speechJob?.cancel()
        viewModel.speechJob = null
        viewModel.audioPlayer.stopImmediately()
        // Cancels each child job of workScope but not its parent Job, so the scope can still
        // launch new work afterwards.
        viewModel.workScope.coroutineContext[Job]?.children?.forEach { it.cancel() }

        // Keep only the most recent 40 messages in memory
        history.clear()
        history.addAll(conversation.messages.takeLast(40))
        viewModel.conversationId = conversation.id
        viewModel.contextSummary = conversation.contextSummary
        // Worked example: 100 stored messages leave 40 in history, so 60 are dropped; a stored
        // summarizedCount of 70 becomes 10 with 30 unsummarized, while a stored 50 gives -10,
        // clamped to 0, with 40 unsummarized.
        val droppedCount = conversation.messages.size - history.size
        val summarized = conversation.summarizedCount - droppedCount
        viewModel.summarizedCount = if (summarized < 0) 0 else summarized
        val unsummarized = history.size - viewModel.summarizedCount
        viewModel.unsummarizedCount = if (unsummarized < 0) 0 else unsummarized

        val lastUserMessage = conversation.messages.lastOrNull { it.role == MessageRole.USER }
        val lastAssistantMessage = conversation.messages.lastOrNull { it.role == MessageRole.ASSISTANT }
        viewModel.uiState.update { state ->
            val inputMode = state.inputMode
            val lastUserText = lastUserMessage?.content ?: ""
            val lastAssistantText = lastAssistantMessage?.content ?: ""
            val hasSummary = !viewModel.contextSummary.isNullOrBlank()
            val messageCount = viewModel.visibleMessages().size
            AssistantUiState(lastUserText, lastAssistantText, inputMode, null, hasSummary, messageCount, 32419)
        }
        this.`$onLoaded`()
    }
}
