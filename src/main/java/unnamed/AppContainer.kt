package unnamed

import android.content.Context
import com.my.amali.data.ai.AmaliaTools
import kotlinx.coroutines.flow.first

/** The one place that creates the repositories, from the application context given to [init]. */
object AppContainer {
    lateinit var appContext: Context
        private set

    private val conversations by lazy { ConversationRepository(appContext, appContext.amaliaDataStore) }
    private val settings by lazy { SettingsRepository(appContext.amaliaDataStore) }
    private val appPrefs by lazy { AppPrefsRepository(ActivityHolder(PrefsStore(appContext.amaliaDataStore))) }

    val deviceStatusMonitor by lazy { DeviceStatusMonitor(appContext) }

    /** The AI tools; the open-app tool reads the device's apps and the aliases saved on the apps page. */
    @Suppress("UNCHECKED_CAST")
    val tools by lazy {
        AmaliaTools(appContext).apply {
            installedAppsProvider = { AppState(appContext).installedApps() }
            appAliasesProvider = { appPrefs.labelsFlow.first() as Map<String, String> }
        }
    }

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun conversationRepository(): ConversationRepository = conversations

    fun settingsRepository(): SettingsRepository = settings

    fun settingsStore(): SettingsRepository = settings

    fun appDataSource(): AppPrefsRepository = appPrefs
}
