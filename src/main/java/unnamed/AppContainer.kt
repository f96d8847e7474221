package unnamed

import android.content.Context
import com.my.amali.data.ai.AIOrchestrator
import com.my.amali.data.ai.AmaliaTools
import com.my.amali.data.ai.FishAudioTts
import com.my.amali.data.ai.GroqSpeechToText
import com.my.amali.domain.entity.UserApiSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The one place that creates the repositories, from the application context given to [init]. */
object AppContainer {
    lateinit var appContext: Context
        private set

    private val conversations by lazy { ConversationRepository(appContext, appContext.amaliaDataStore) }
    private val settings by lazy { SettingsRepository(appContext.amaliaDataStore) }
    private val appPrefs by lazy { AppPrefsRepository(ActivityHolder(PrefsStore(appContext.amaliaDataStore))) }

    val deviceStatusMonitor by lazy { DeviceStatusMonitor(appContext) }

    /** The assistant's engines, reading keys, models and base URLs from the settings at each call. */
    private suspend fun api(): UserApiSettings = settings.settings.first().api

    val tools by lazy { AmaliaTools(appContext) }
    val deviceStatusMonitor get() = tools.hub.monitor
    val sttEngine by lazy { GroqSpeechToText({ api().groqBaseUrl }, { api().groqKey }, { api().sttModel }, { api().sttSilenceSeconds }) }
    val ttsEngine by lazy { FishAudioTts({ api().fishBaseUrl }, { api().fishAudioKey }, { api().ttsModel }, { api().fishVoiceId }) }
    val orchestrator by lazy { AIOrchestrator(tools, sttEngine, ttsEngine) }

    /** The pinned apps (JSON), handed to the LLM as shortcuts. */
    val actionFlow get() = PinnedApps

    object PinnedApps {
        val flow get() = appContext.amaliaDataStore.data.map { it[StoreKeys.PACKAGE_LIST] }
    }

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun conversationRepository(): ConversationRepository = conversations

    fun settingsRepository(): SettingsRepository = settings

    fun settingsStore(): SettingsRepository = settings

    fun appDataSource(): AppPrefsRepository = appPrefs
}
