package unnamed

import android.content.Context

/** The one place that creates the repositories, from the application context given to [init]. */
object AppContainer {
    lateinit var appContext: Context
        private set

    private val conversations by lazy { ConversationRepository(appContext, appContext.amaliaDataStore) }
    private val settings by lazy { SettingsRepository(appContext.amaliaDataStore) }
    private val appPrefs by lazy { AppPrefsRepository(ActivityHolder(PrefsStore(appContext.amaliaDataStore))) }

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun conversationRepository(): ConversationRepository = conversations

    fun settingsRepository(): SettingsRepository = settings

    fun settingsStore(): SettingsRepository = settings

    fun appDataSource(): AppPrefsRepository = appPrefs
}
