/*
 * Turns each preferences snapshot into a sorted conversation list: the stored conversations value
 * is parsed, ordered by ConversationMapLambda variant 5 and emitted downstream.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import com.my.amali.data.model.Conversation
import kotlinx.coroutines.flow.FlowCollector

class ListMappingCollector(
    private val `$downstream`: FlowCollector<List<Conversation>>,
    private val `this$0`: ConversationRepository
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        val json = value[ListFactory.conversationsKey]
        val list = `this$0`.parseConversations(json).sortedWith(ConversationMapLambda(5))
        `$downstream`.emit(list)
    }
}
