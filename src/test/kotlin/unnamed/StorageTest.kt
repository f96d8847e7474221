/*
 * Checks that conversation history, user settings, pinned apps and their aliases survive a write
 * and a read, using Robolectric. Most tests write through the repositories and tool calls of
 * AppContainer and read back through their flows. setUp runs before each test and empties the
 * settings DataStore, which the pinned-app test also writes into. The last storage test builds
 * repositories on throwaway preference files to see how unreadable or absent data loads.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import com.my.amali.data.model.ChatMessage
import com.my.amali.data.model.Conversation
import com.my.amali.data.model.MessageRole
import com.my.amali.domain.entity.AppLanguage
import com.my.amali.domain.entity.UserSettings
import com.my.amali.domain.entity.WaveSettings
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    private lateinit var conversations: ConversationRepository
    private lateinit var settings: SettingsRepository

    @Before
    fun setUp(): Unit = runBlocking {
        // init must run before the accessors below, so the tool calls in the tests act on the same
        // repositories the assertions read.
        AppContainer.init(RuntimeEnvironment.getApplication())
        conversations = AppContainer.conversationRepository()
        settings = AppContainer.settingsRepository()
        // Clearing inside edit removes every key, so each test starts from UserSettings.DEFAULT,
        // as the settings test asserts first.
        settings.dataStore.edit { it.clear() }
    }

    /**
     * The DataStore asks for its file only when first used; null content deletes the fresh temp
     * file so the store sees a missing file, otherwise the bytes become its whole content.
     */
    private fun tempStore(content: ByteArray?) = PreferenceDataStoreFactory.create {
        File.createTempFile("store", ".preferences_pb").also { if (content == null) it.delete() else it.writeBytes(content) }
    }

    @Test
    fun conversationsRoundTrip(): Unit = runBlocking {
        val first = conversations.createConversation("Weather")
        val second = conversations.createConversation(" ")
        // Adding 1 to its own updatedAt makes the second conversation strictly newer than the
        // first, even if both were created in the same millisecond.
        conversations.update { list -> list.map { if (it.id == second.id) it.copy(messages = listOf(ChatMessage(role = MessageRole.USER, content = "turn on Wi-Fi")), updatedAt = it.updatedAt + 1) else it } }

        assertEquals(listOf(second.id, first.id), conversations.getRecentConversations(5).map { it.id })
        // The flow that the history list shows gives the same order, which its day headers need.
        assertEquals(listOf(second.id, first.id), conversations.conversations.first().map { it.id })
        // A blank title such as " " is stored as the ellipsis character U+2026.
        assertEquals("\u2026", conversations.get(second.id)!!.title)
        assertEquals(2, conversations.countConversations())
        // Search ignores case and matches inside message content ("WI-FI" finds "turn on Wi-Fi");
        // the next line shows it also matches part of a title.
        assertEquals(listOf(second.id), conversations.search("WI-FI").map { it.id })
        assertEquals(listOf(first.id), conversations.search("weath").map { it.id })

        val found = AppContainer.tools.call("search_history", """{"query":"wi-fi"}""").text
        assertEquals(listOf(second.id), Json.parseToJsonElement(found).jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.content })

        conversations.delete(second.id)
        assertNull(conversations.get(second.id))
        assertEquals(listOf(first.id), conversations.conversations.first().map { it.id })
        // clear_history reports how many conversations it removed: one was left after the delete.
        assertEquals("""{"status":"ok","cleared":1}""", AppContainer.tools.call("clear_history", "{}").text)
        assertEquals(0, conversations.countConversations())
    }

    @Test
    fun retentionPurgeKeepsRecentAndForeverKeepsAll(): Unit = runBlocking {
        conversations.deleteAll()
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // update replaces the whole list, here with one conversation 40 days old and one 2 days
        // old in both time fields.
        conversations.update { listOf(Conversation("old", "old", now - 40 * day, now - 40 * day), Conversation("new", "new", now - 2 * day, now - 2 * day)) }

        // Retention 0 keeps everything, so both survive the purge.
        settings.update(RetentionSettingAction(0))
        conversations.runRetentionSync()
        assertEquals(2, conversations.countConversations())

        // With 30 days the 40-day-old conversation is purged and the 2-day-old one stays.
        settings.update(RetentionSettingAction(30))
        assertEquals(30, settings.settings.first().dataRetentionDays)
        conversations.runRetentionSync()
        assertEquals(listOf("new"), conversations.loadConversations().map { it.id })
    }

    @Test
    fun settingsRoundTripAndClampingOnLoad(): Unit = runBlocking {
        assertEquals(UserSettings.DEFAULT, settings.settings.first())
        // Built on runBlocking's context, so any coroutine the update lambdas start in this scope
        // is a child of the test's job.
        val scope = kotlinx.coroutines.CoroutineScope(coroutineContext)
        // The tool trims and ignores case, so " EN " is stored as en and loads as
        // AppLanguage.ENGLISH.
        assertEquals("""{"status":"ok","language":"en"}""", AppContainer.tools.call("change_language", """{"language":" EN "}""").text)
        // Out-of-range wave values: on load spikeCount 40 is cut to 31 and spikeWidth 1 raised to
        // 2, while smoothing 0.3 is kept.
        SettingsUpdateLambda(WaveSettings(spikeCount = 40, spikeWidth = 1f, smoothing = 0.3f), null, 13)(scope)
        SettingsUpdateLambda(DarkModePref.DARK, null, 8)(scope)
        SettingsUpdateLambda(Motif.SNOW, null, 11)(scope)
        // Raw keys bypass any checks on writing, so the load must sanitise them: speech rate 9
        // reads as 2 and an unknown theme name falls back to the default theme.
        settings.update {
            it[SettingsKeys.SPEECH_RATE] = 9f
            it[SettingsKeys.VISUAL_THEME] = "NO_SUCH_THEME"
            it[SettingsKeys.CUSTOM_ENDPOINT] = "http://127.0.0.1:8080/v1"
            it[SettingsKeys.GROQ_API_KEY] = "gsk-test"
            it[SettingsKeys.FISH_AUDIO_KEY] = "fish-test"
        }
        // Removing the GROQ_STT key empties the Groq key but leaves the Fish Audio key, as the
        // last assertion shows.
        settings.update { ApiKeyRemover(com.my.amali.data.ai.ModelCatalog.Provider.GROQ_STT)(it) }
        settings.update(RetentionSettingAction(45))

        val loaded = settings.settings.first()
        assertEquals(AppLanguage.ENGLISH, loaded.selectedLanguage)
        assertEquals(WaveSettings(spikeCount = 31, spikeWidth = 2f, smoothing = 0.3f), loaded.wave)
        assertEquals(2f, loaded.speechRate)
        assertEquals(DarkModePref.DARK, loaded.darkModePref)
        assertEquals(UserSettings.DEFAULT.visualTheme, loaded.visualTheme)
        assertEquals(Motif.SNOW, loaded.motif)
        assertEquals(30, loaded.dataRetentionDays)
        assertEquals("http://127.0.0.1:8080/v1", loaded.api.customEndpoint)
        assertEquals("" to "fish-test", loaded.api.groqKey to loaded.api.fishAudioKey)
    }

    @Test
    fun corruptOrMissingFileReadsAsEmpty(): Unit = runBlocking {
        // Bytes the DataStore cannot parse as preferences; both these and a missing file must load
        // as defaults without throwing.
        val garbage = byteArrayOf(0x0a, 0x7f, 0x01, 0x02)
        assertEquals(UserSettings.DEFAULT, SettingsRepository(tempStore(garbage)).settings.first())
        assertEquals(UserSettings.DEFAULT, SettingsRepository(tempStore(null)).settings.first())
        val context = RuntimeEnvironment.getApplication()
        assertEquals(emptyList<Conversation>(), ConversationRepository(context, tempStore(garbage)).conversations.first())
        assertEquals(0, ConversationRepository(context, tempStore(null)).countConversations())
        // Conversations that can't be decoded are neither read nor overwritten by the next edit.
        val unreadable = tempStore(null).also { store -> store.edit { it[conversationsKey] = """[{"id":1}]""" } }
        assertTrue(runCatching { ConversationRepository(context, unreadable).createConversation("x") }.isFailure)
        assertEquals("""[{"id":1}]""", unreadable.data.first()[conversationsKey])
    }

    @Test
    fun pinnedAppsAndAliasesRoundTrip(): Unit = runBlocking {
        val repository = AppContainer.appDataSource()
        val store = settings.dataStore
        val maps = AppEntry("org.example.maps", "Maps", false)
        // Writes the app list as raw JSON, including one app whose label is blank; on reading,
        // that label becomes the package name.
        store.edit { it[ResultHelper.appsKey] = AppPrefsRepository.toJsonArray(arrayListOf(maps, AppEntry("org.example.mail", " ", true))) }
        @Suppress("UNCHECKED_CAST")
        AndroidUtils.editPreferences(store, PreferenceUpdateLambda(PayloadParser, "карты", "org.example.maps", null) as suspend (MutablePreferences) -> Unit)

        assertEquals(listOf(maps, AppEntry("org.example.mail", "org.example.mail", true)), repository.pinnedFlow.first())
        assertEquals(mapOf("карты" to "org.example.maps"), repository.labelsFlow.first())

        // Removing a package drops it from the pinned list and also drops every label that points
        // to it.
        store.edit { DataKeyRemover(repository, "org.example.maps").removeFromItemsAndLabels(it) }
        assertEquals(listOf("org.example.mail"), repository.pinnedFlow.first().map { it.packageName })
        assertEquals(emptyMap<String, String>(), repository.labelsFlow.first())
    }
}
