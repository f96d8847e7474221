/*
 * Filters a list of conversations by a search query, as a suspendable function taking the list,
 * the query and a continuation. Each invoke builds a fresh instance that holds the two arguments
 * and runs its body at once, so the filtered list is returned directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.my.amali.data.model.Conversation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ConversationFilterLambda(arity: Int, completion: Continuation<*>?) :
    SuspendLambda(arity, completion as Continuation<Any?>?),
    Function3<List<Conversation>, String, Continuation<*>, Any?> {
    /**
     * Both lateinit fields are set by invoke on the fresh instance before invokeSuspend reads
     * them.
     */
    lateinit var conversations: List<Conversation>
    lateinit var query: String

    override fun invoke(
        conversations: List<Conversation>,
        query: String,
        completion: Continuation<*>
    ): Any? {
        val lambda = ConversationFilterLambda(3, completion)
        lambda.conversations = conversations
        lambda.query = query
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val items = conversations
        val q = query
        result.throwOnFailure()
        val trimmed = q.trim()
        // A blank query such as "   " trims to empty and returns the input list itself,
        // unfiltered.
        if (trimmed.isEmpty()) return items
        // A conversation matches by its title or by the content of any of its messages.
        val matches = ArrayList<Conversation>()
        for (conversation in items) {
            // Case is ignored, so "Plan" matches a title "weekly plan". Messages are only scanned
            // when the title misses.
            if (conversation.title.contains(trimmed, true) ||
                conversation.messages.any { it.content.contains(trimmed, true) }
            ) {
                matches.add(conversation)
            }
        }
        return matches
    }
}
