package unnamed

import android.content.Context
import com.my.amali.data.ai.AIOrchestrator
import com.my.amali.data.ai.AmaliaTools
import com.my.amali.data.ai.FishAudioTts
import com.my.amali.data.ai.GroqSpeechToText
import com.my.amali.data.model.Conversation
import com.my.amali.domain.entity.AppLanguage
import com.my.amali.domain.entity.UserApiSettings
import kotlinx.coroutines.flow.first
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** The one place that creates the repositories, from the application context given to [init]. */
object AppContainer {
    lateinit var appContext: Context
        private set

    private val conversations by perContext { ConversationRepository(appContext, appContext.amaliaDataStore) }
    private val settings by perContext { SettingsRepository(appContext.amaliaDataStore) }
    private val appPrefs by perContext { AppPrefsRepository(ActivityHolder(PrefsStore(appContext.amaliaDataStore))) }

    /** The AI tools, with the stores behind their history, alias, app and settings providers. */
    val tools: AmaliaTools by perContext {
        AmaliaTools(appContext).apply {
            recentConversationsProvider = { limit -> historyJson(conversations.getRecentConversations(limit)) }
            searchHistoryProvider = { query -> historyJson(conversations.search(query)) }
            clearHistoryProvider = {
                val cleared = conversations.countConversations()
                conversations.deleteAll()
                buildJsonObject { put("status", "ok"); put("cleared", cleared) }.toString()
            }
            @Suppress("UNCHECKED_CAST")
            appAliasesProvider = { appPrefs.labelsFlow.first() as Map<String, String> }
            installedAppsProvider = { AppState(appContext).installedApps() }
            settingsChangeProvider = { key, value -> changeSetting(key, value) }
        }
    }

    val deviceStatusMonitor get() = tools.hub.monitor

    /** The assistant's engines; keys, models and base URLs come from the settings at each call. */
    private suspend fun api(): UserApiSettings = settings.settings.first().api

    val sttEngine by perContext { GroqSpeechToText { api().groqBaseUrl } }
    val ttsEngine by perContext { FishAudioTts() }
    val orchestrator by perContext { AIOrchestrator(tools, sttEngine, ttsEngine) }

    /** The pinned apps, handed to the LLM as shortcuts. */
    val actionFlow get() = PinnedApps

    object PinnedApps {
        val flow get() = appPrefs.pinnedFlow
    }

    /** Like lazy, but made anew for a new application context (each Robolectric test has its own). */
    private fun <T> perContext(create: () -> T) = object : ReadOnlyProperty<Any?, T> {
        private var owner: Context? = null
        private var value: T? = null

        @Synchronized
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            if (owner !== appContext) {
                value = create()
                owner = appContext
            }
            return value as T
        }
    }

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun conversationRepository(): ConversationRepository = conversations

    fun settingsRepository(): SettingsRepository = settings

    fun settingsStore(): SettingsRepository = settings

    fun appDataSource(): AppPrefsRepository = appPrefs

    /** Newest first: each conversation with its messages, for the history tools. */
    private fun historyJson(list: List<Conversation>): String = buildJsonArray {
        for (c in list) addJsonObject {
            put("id", c.id)
            put("title", c.title)
            put("updatedAt", c.updatedAt)
            putJsonArray("messages") {
                for (m in c.messages) addJsonObject { put("role", m.role.name.lowercase()); put("content", m.content) }
            }
        }
    }.toString()

    /** The settings the tools may change: `language` (a code such as "en") and `auto_listen`. */
    private suspend fun changeSetting(key: String, value: String): String {
        when (key) {
            "language" -> settings.saveLanguage(AppLanguage.fromCode(value) ?: return error("unknown language: $value"))
            "auto_listen" -> settings.update { it[SettingsKeys.AUTO_LISTEN] = value.toBoolean() }
            else -> return error("unknown setting: $key")
        }
        return buildJsonObject { put("status", "ok"); put(key, value) }.toString()
    }

    private fun error(message: String) = buildJsonObject { put("status", "error"); put("message", message) }.toString()
}
