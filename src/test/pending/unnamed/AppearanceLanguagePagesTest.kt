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
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The appearance and language pages composed in MainActivity. Pending: ThemeSettings.kt, SettingsPageContent,
 * LazyListBuilder and SettingsListItems wait in app/excluded.txt for ActionThunk, which needs MainActivity; move
 * this file to src/test/kotlin/unnamed when they build.
 */
@RunWith(RobolectricTestRunner::class)
class AppearanceLanguagePagesTest {

    @Before
    fun setUp(): Unit = runBlocking {
        AppContainer.init(RuntimeEnvironment.getApplication())
        AppContainer.settingsRepository().dataStore.edit { it.clear() }
    }

    private fun awaitSettings(done: (UserSettings) -> Boolean): UserSettings {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val settings = runBlocking { AppContainer.settingsRepository().settings.first() }
            if (done(settings)) return settings
            Thread.sleep(10)
        }
        fail("settings never reached the expected state")
        throw AssertionError()
    }

    @Test
    fun appearancePageStoresThemeAndMotif() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent { MelatoninSwitchRow.show({}, null) }
        ScreenTexts.settle()
        ScreenTexts.click(activity, activity.getString(R.string.appearance_theme_bio))
        ScreenTexts.click(activity, Motif.SNOW.name)
        val settings = awaitSettings { it.visualTheme == ColorSetting.BIOPHILIC && it.motif == Motif.SNOW }
        assertEquals(ColorSetting.BIOPHILIC, settings.visualTheme)
    }

    @Test
    fun languageRowIsStoredAppliedAndRecreates() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent { ThemeSettingsScreen({}, null) }
        ScreenTexts.settle()
        SettingsViewModel.languageApplier = LanguageCallback(activity)
        ScreenTexts.click(activity, "Deutsch")
        assertEquals(AppLanguage.GERMAN, awaitSettings { it.selectedLanguage != AppLanguage.SYSTEM }.selectedLanguage)
        assertEquals("de", activity.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
        assertEquals(AppLanguage.GERMAN, activity.currentLanguage)
    }
}
