/*
 * Robolectric test of the privacy page against the conversation store. setUp clears the settings
 * and stores two conversations: "Old", backdated forty days, and "Recent". The test then checks
 * that choosing a thirty-day retention removes only "Old" and that clearing the history removes
 * the rest. Activities are recorded so release can tear them down after each test.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.datastore.preferences.core.edit
import com.my.amali.R
import com.my.amali.ScreenTexts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The privacy page composed in an activity: the retention choice purges, clear history empties the store. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPageTest {
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<ComponentActivity>>()
    /**
     * A getter, so each use asks the container for its repository after setUp has run init.
     */
    private val conversations get() = AppContainer.conversationRepository()

    @Before
    fun setUp(): Unit = runBlocking {
        ScreenTexts.pauseFrames()
        AppContainer.init(RuntimeEnvironment.getApplication())
        AppContainer.settingsRepository().dataStore.edit { it.clear() }
        val old = conversations.createConversation("Old")
        conversations.createConversation("Recent")
        // 86_400_000 ms is one day, so "Old" becomes forty days old, past the thirty-day choice
        // below, while "Recent" keeps its creation time.
        val fortyDaysAgo = System.currentTimeMillis() - 40 * 86_400_000L
        conversations.update { list -> list.map { if (it.id == old.id) it.copy(updatedAt = fortyDaysAgo) else it } }
    }

    @After
    fun release() = ScreenTexts.release(controllers)

    private fun titles() = runBlocking { conversations.loadConversations().map { it.title } }

    @Test
    fun retentionChoicePurgesAndClearHistoryEmptiesTheStore() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also(controllers::add).get()
        activity.setContent { PrivacySettings({}, {}) }
        ScreenTexts.settle()
        ScreenTexts.click(activity, activity.getString(R.string.privacy_retention_30))
        // awaitSettings idles the looper until the stored retention reads 30, then the returned
        // settings are checked.
        assertEquals(30, awaitSettings { it.dataRetentionDays == 30 }.dataRetentionDays)
        ScreenTexts.settle()
        // Settling again lets the purge run before the titles are loaded from the store.
        assertEquals(listOf("Recent"), titles())

        ScreenTexts.click(activity, activity.getString(R.string.privacy_clear_history))
        // The second click confirms the clear, after which the store must hold no conversations.
        ScreenTexts.click(activity, activity.getString(R.string.privacy_clear))
        assertEquals(emptyList<String>(), titles())
    }
}
