package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.my.amali.data.model.ChatMessage
import com.my.amali.data.model.Conversation
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ConversationRepository(
    context: Context,
    private val dataStore: DataStore<Preferences>,
) {

    private val json = Json {
        encodeDefaults = true
        ignoreUnknownKeys = true
    }
    private val conversationCodec = ListSerializer(Conversation.serializer())

    /**
     * A read IOException becomes an empty list instead of ending the flow. Any other error is
     * rethrown.
     */
    @Suppress("UNCHECKED_CAST")
    val conversations: Flow<List<Conversation>> = CollectingFlow(
        dataStore.data.catch { if (it is IOException) emit(emptyPreferences()) else throw it }, this, 0
    ) as Flow<List<Conversation>>

    suspend fun createConversation(title: String): Conversation {
        val now = System.currentTimeMillis()
        val conv = Conversation(id = ChatMessage.newId(), title = title.takeIf { it.isNotBlank() } ?: "\u2026", createdAt = now, updatedAt = now)
        editData { list -> list + conv }
        return conv
    }

    suspend fun getRecentConversations(limit: Int): List<Conversation> = loadConversations().take(limit.coerceAtLeast(1))

    suspend fun countConversations(): Int = loadConversations().size

    suspend fun deleteAll() {
        dataStore.edit { it[conversationsKey] = json.encodeToString(conversationCodec, emptyList()) }
    }

    suspend fun deleteOlderThan(days: Int) {
        // Zero or a negative count, including -1, keeps every conversation.
        if (days == -1 || days <= 0) return
        // An Int times a Long gives a Long, so large day counts do not overflow. For example, 30
        // days is 2,592,000,000 ms.
        val threshold = System.currentTimeMillis() - days * 86_400_000L
        editData { list -> list.filter { it.updatedAt >= threshold } }
    }

    /**
     * Newest first by updatedAt, like the conversations flow.
     */
    suspend fun loadConversations(): List<Conversation> =
        parseConversations(dataStore.data.first()[conversationsKey]).sortedByDescending { it.updatedAt }

    // Stored JSON that is missing or cannot be decoded yields an empty list.
    fun parseConversations(raw: String?): List<Conversation> = if (raw.isNullOrEmpty()) emptyList() else runCatching { json.decodeFromString(conversationCodec, raw) }.getOrElse { emptyList() }

    /**
     * The read and the write happen inside one DataStore edit, so each transform sees the result
     * of the previous edit. If the stored JSON can't be decoded, the edit fails and what was
     * stored stays.
     */
    suspend fun editData(transform: (List<Conversation>) -> List<Conversation>) {
        dataStore.edit { prefs ->
            val stored = prefs[conversationsKey]?.takeIf { it.isNotEmpty() }
            val updated = transform(stored?.let { json.decodeFromString(conversationCodec, it) }.orEmpty())
            prefs[conversationsKey] = json.encodeToString(conversationCodec, updated)
        }
    }

    suspend fun get(id: String): Conversation? = loadConversations().firstOrNull { it.id == id }

    suspend fun delete(id: String) = editData { list -> list.filterNot { it.id == id } }

    suspend fun update(transform: (List<Conversation>) -> List<Conversation>) = editData(transform)

    /** Newest first, filtered by ConversationFilterLambda: title, then message text. */
    @Suppress("UNCHECKED_CAST")
    suspend fun search(query: String): List<Conversation> =
        (ConversationFilterLambda(3, null) as suspend (List<Conversation>, String) -> List<Conversation>)(loadConversations(), query)

    /** Drops the conversations past the stored retention period. */
    suspend fun runRetentionSync() = deleteOlderThan(AppContainer.settingsStore().settings.first().dataRetentionDays)
}
