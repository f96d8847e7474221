package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Startup work shared by two view models: purge data past the retention window and,
// for the chat screen, restore the most recent conversation.
class RetentionSyncLambda(
    private val owner: androidx.lifecycle.ViewModel,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Kind 0 needs a ChatViewModel owner and any other kind a ListStateViewModel; a mismatch fails
     * the cast.
     */
    override suspend fun invoke(scope: CoroutineScope) = when (kind.toInt()) {
        0 -> syncChatHistory(owner as ChatViewModel)
        else -> syncListState(owner as ListStateViewModel)
    }

    // Best-effort startup sync: purge old conversations, then restore the
    // most recent session.
    private suspend fun syncChatHistory(vm: ChatViewModel) {
        // Privacy auto-purge: drop conversations past the retention window.
        runCatching {
            // A failed purge is swallowed so that session restore still runs.
            val settings = vm.settings.first()
            vm.repository.deleteOlderThan(settings.dataRetentionDays)
        }
        // A failed lookup counts as no history, so nothing is resumed.
        val recent = runCatching { vm.repository.getRecentConversations(limit = 1) }.getOrDefault(emptyList())
        val lastSession = recent.lastOrNull()
        if (lastSession != null && vm.settings.value.resumeLastSession) {
            vm.conversationId = lastSession.id
            // Resume with the most recent 40 messages in context.
            vm.messages.addAll(lastSession.messages.takeLast(40))
            vm.contextSummary = lastSession.contextSummary
            // Summarized 70 of 100 messages with 40 kept gives 70 - 60 = 10 summarized among those
            // kept. Negative results clamp to 0.
            vm.summarizedCount = (lastSession.summarizedCount - (lastSession.messages.size - vm.messages.size))
                .coerceAtLeast(0)
            // With those numbers, 40 - 10 = 30, which is enough to start compaction.
            vm.trimmedCount =
                (vm.messages.size - vm.summarizedCount)
                    .coerceAtLeast(0)
            // A long resumed session hasn't compacted yet — kick off
            // background compaction now.
            if (vm.trimmedCount >= 10) {
                vm.viewModelScope.launch { vm.compactContext() }
            }
        }
        vm.uiState.update {
            it.copy(
                conversationCount = recent.size,
                contextCompressed = !vm.contextSummary.isNullOrBlank(),
                contextMessageCount = vm.contextMessages().size,
            )
        }
    }

    // Privacy auto-purge: delete conversations past the retention window.
    private suspend fun syncListState(vm: ListStateViewModel) {
        runCatching {
            val settings = AppContainer.settingsStore().settings.first()
            vm.repository.deleteOlderThan(settings.dataRetentionDays)
        }
    }
}
