package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import com.my.amali.data.model.Conversation
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ListStateViewModel : ViewModel() {

    val repository = SettingsRepository.conversationRepository()

    val query = MutableStateFlow("")

    init {
        // Runs once per ViewModel instance, not once per subscriber.
        viewModelScope.launch {
            repository.runRetentionSync()
        }
    }

    /**
     * An empty query passes the list through unchanged; otherwise the title, then the message
     * text is matched ignoring case, 120 ms after the last keystroke.
     */
    @Suppress("UNCHECKED_CAST")
    val results = combine(
        repository.conversations,
        query.debounce(120L),
        ConversationFilterLambda(3, null) as suspend (List<Conversation>, String) -> List<Conversation>
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )

    /**
     * Counts the unfiltered conversations; the query only causes re-emission. Upstream stays
     * active 5 seconds after the last subscriber leaves.
     */
    val count = repository.conversations
        .combine(query, FlowLambda())
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = 0
        )

    /** Runs the retention purge again (the list re-reads the store by itself). */
    suspend fun refresh() = repository.runRetentionSync()

    fun delete(id: String) {
        viewModelScope.launch { repository.delete(id) }
    }

    fun deleteAll() {
        viewModelScope.launch { repository.deleteAll() }
    }
}
