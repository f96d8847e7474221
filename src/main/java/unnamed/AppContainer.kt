package unnamed

import android.content.Context
import com.my.amali.data.ai.AIOrchestrator
import com.my.amali.data.ai.AmaliaTools
import com.my.amali.data.ai.DeviceHub
import com.my.amali.data.ai.FishAudioTts
import com.my.amali.data.ai.GroqSpeechToText
import com.my.amali.domain.entity.UserApiSettings
import kotlinx.coroutines.flow.first

/** The one place that creates the repositories, from the application context given to [init]. */
object AppContainer {
    lateinit var appContext: Context
        private set

    private val conversations by lazy { ConversationRepository(appContext, appContext.amaliaDataStore) }
    private val settings by lazy { SettingsRepository(appContext.amaliaDataStore) }
    private val appPrefs by lazy { AppPrefsRepository(ActivityHolder(PrefsStore(appContext.amaliaDataStore))) }

    val deviceStatusMonitor by lazy { DeviceStatusMonitor(appContext) }

    /** The assistant's engines and tools; keys, models and base URLs come from the settings. */
    private suspend fun api(): UserApiSettings = settings.settings.first().api

    val tools by lazy { AmaliaTools(appContext, DeviceHub(appContext, deviceStatusMonitor)) }
    val sttEngine by lazy { GroqSpeechToText { api().groqBaseUrl } }
    val ttsEngine by lazy { FishAudioTts() }
    val orchestrator by lazy { AIOrchestrator(tools, sttEngine, ttsEngine) }

    /** The pinned apps, handed to the LLM as shortcuts. */
    val actionFlow get() = PinnedApps

    object PinnedApps {
        val flow get() = appPrefs.pinnedFlow
    }

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun conversationRepository(): ConversationRepository = conversations

    fun settingsRepository(): SettingsRepository = settings

    fun settingsStore(): SettingsRepository = settings

    fun appDataSource(): AppPrefsRepository = appPrefs
}
