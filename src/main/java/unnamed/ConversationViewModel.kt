/*
 * Loads one conversation, identified by the "conversationId" entry of its saved state, into a
 * StateFlow and deletes it on request; the second constructor builds that saved state from a bare
 * id.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.my.amali.data.model.Conversation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ConversationViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    constructor(conversationId: String) : this(SavedStateHandle(mapOf("conversationId" to conversationId)))

    /**
     * A missing key yields an empty id, which is still passed to the repository.
     */
    @JvmField val conversationId = savedStateHandle.get<String>("conversationId") ?: ""

    internal val conversationRepository = AppContainer.conversationRepository()
    @JvmField val conversationFlow = MutableStateFlow<Conversation?>(null)
    val conversation = conversationFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // A failed load leaves the flow at null; a successful load stores whatever the
            // repository returns, null included.
            runCatching {
                conversationRepository.get(this@ConversationViewModel.conversationId)
            }.onSuccess { conversationFlow.value = it }
        }
    }

    /** Deletes this conversation, then [onDone] (the screen goes back). */
    fun deleteConversation(onDone: () -> Unit) {
        viewModelScope.launch {
            // onDone runs only after the delete returns; if the delete throws, onDone is skipped.
            conversationRepository.delete(conversationId)
            onDone()
        }
    }
}
