package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ListStateViewModel : ViewModel() {

    private val repository = SettingsRepository.conversationRepository()

    private val query = MutableStateFlow("")

    init {
        // Runs once per ViewModel instance, not once per subscriber.
        viewModelScope.launch {
            repository.runRetentionSync()
        }
    }

    /**
     * An empty query passes the list through unchanged; otherwise titles are matched ignoring
     * case.
     */
    val results = combine(
        repository.conversations,
        query
    ) { items, q ->
        if (q.isEmpty()) items
        else items.filter { chat ->
            chat.title.contains(q, ignoreCase = true)
        }
    }.stateIn(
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
}
