/*
 * Drives two settings pages inside a real MainActivity and checks what each click leaves in the
 * settings store and in the platform's locale state. Each test builds an activity and records its
 * controller. It then swaps the content for one page, clicks by visible text and waits for the
 * stored settings. setUp clears the preferences store before every test, so a choice from an
 * earlier test can't satisfy a later wait.
 */
package unnamed

import android.app.LocaleManager
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.datastore.preferences.core.edit
import com.my.amali.MainActivity
import com.my.amali.R
import com.my.amali.ScreenTexts
import com.my.amali.domain.entity.AppLanguage
import com.my.amali.domain.entity.UserSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The appearance and language pages composed in MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AppearanceLanguagePagesTest {

    /**
     * Every activity built is added here and handed to release after each test, including a test
     * that failed midway.
     */
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    @org.junit.After
    fun release() = ScreenTexts.release(controllers)

    @Before
    fun setUp(): Unit = runBlocking {
        ScreenTexts.pauseFrames()
        AppContainer.init(RuntimeEnvironment.getApplication())
        // edit suspends, hence runBlocking. The emptied store is what lets awaitSettings tell a
        // fresh choice from a leftover one.
        AppContainer.settingsRepository().dataStore.edit { it.clear() }
    }

    @Test
    fun appearancePageStoresThemeAndMotif() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also(controllers::add).get()
        activity.setContent { MelatoninSwitchRow.show({}, null) }
        ScreenTexts.settle()
        ScreenTexts.click(activity, activity.getString(R.string.appearance_theme_bio))
        ScreenTexts.click(activity, Motif.SNOW.name)
        val settings = awaitSettings { it.visualTheme == ColorSetting.BIOPHILIC && it.motif == Motif.SNOW }
        assertEquals(ColorSetting.BIOPHILIC, settings.visualTheme)
    }

    @Test
    fun languageRowIsStoredAppliedAndRecreates() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also(controllers::add)
        val activity = controller.get()
        activity.setContent { ThemeSettingsScreen({}, null) }
        ScreenTexts.settle()
        // Robolectric 4.18.1's ActivityController.recreate creates, starts and resumes the new activity, then finds
        // no view root when it gives the window focus: the recreation the app asked for has happened by then.
        val error = runCatching { ScreenTexts.click(activity, "Deutsch") }.exceptionOrNull()
        // The click must throw a NullPointerException from the window-focus step. Any other
        // exception, or none at all, fails here. That ties the assertions below to a recreation
        // that really ran.
        assertTrue(error is NullPointerException && error.stackTrace.any { it.methodName == "windowFocusChanged" })
        assertEquals(AppLanguage.GERMAN, awaitSettings { it.selectedLanguage != AppLanguage.SYSTEM }.selectedLanguage)
        assertEquals("de", activity.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
        val recreated = controller.get()
        assertNotSame(activity, recreated)
        assertEquals(AppLanguage.GERMAN, recreated.currentLanguage)
    }
}
