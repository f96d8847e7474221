/*
 * Robolectric tests of the settings pages. Actions are either invoked directly on a fresh
 * SettingsViewModel or reached by clicking, sliding and typing in composed pages, and each result
 * is read back from the settings store through awaitSettings, which idles the main looper until
 * the stored settings meet a condition. setUp clears the store before each test, so every run
 * starts from an empty store. The wave test goes through MainActivity from launch, while the
 * others compose one screen in a bare ComponentActivity and destroy it at the end. Two tests run a
 * local stub server so the model list comes from a provider.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.my.amali.MainActivity
import com.my.amali.R
import com.my.amali.ScreenTexts
import com.my.amali.data.ai.EngineOptions
import com.my.amali.data.ai.ModelCatalog
import com.my.amali.domain.entity.AiProfile
import com.my.amali.domain.entity.UserSettings
import com.my.amali.domain.entity.WaveSettings
import com.my.amali.stubs.StubServer
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The settings pages' actions, as the pages register them on SettingsViewModel, stored and read back.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {

    private lateinit var viewModel: SettingsViewModel

    @Before
    fun setUp(): Unit = runBlocking {
        AppContainer.init(RuntimeEnvironment.getApplication())
        AppContainer.settingsRepository().dataStore.edit { it.clear() }
        // A new view model for each test, created only after the store was cleared.
        viewModel = SettingsViewModel()
    }

    @Test
    fun homeSummaryShowsStoredSettingsAndRowsOpenPages() {
        AiSettingsHandler(viewModel, 12)(DarkModePref.DARK)
        AiSettingsHandler(viewModel, 15)(true)
        // Both stored values are awaited before composing, so the summary can show them.
        awaitSettings { it.darkModePref == DarkModePref.DARK && it.wakeWordEnabled }
        val opened = mutableListOf<Int>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            // Each callback appends its own position in the argument list, so the recorded numbers
            // name the rows that were clicked.
            SettingsScreen({ opened += 0 }, { opened += 1 }, { opened += 2 }, { opened += 3 }, { opened += 4 },
                { opened += 5 }, { opened += 6 }, { opened += 7 }, { opened += 8 }, { opened += 9 })
        }
        ScreenTexts.settle()
        val texts = ScreenTexts.texts(activity)
        assertTrue(texts.contains(activity.getString(R.string.appearance_dark_always)))
        assertTrue(texts.contains(activity.getString(R.string.voice_wake_word)))
        // The nav host's order: api, appearance, language, notifications, apps, device, about, wave, privacy, permissions.
        for (row in listOf(R.string.settings_language, R.string.settings_wave, R.string.settings_device, R.string.settings_privacy)) {
            ScreenTexts.click(activity, activity.getString(row))
        }
        // Language, wave, device and privacy sit at positions 2, 7, 5 and 8 in the order noted
        // above.
        assertEquals(listOf(2, 7, 5, 8), opened)
        controller.pause().stop().destroy()
        ScreenTexts.settle()
    }

    @Test
    fun appearanceChoicesAreStored() {
        SettingsActionHandler(viewModel, 4)()
        AiSettingsHandler(viewModel, 12)(DarkModePref.DARK)
        AiSettingsHandler(viewModel, 11)(false)
        AiSettingsHandler(viewModel, 10)(0.8f)
        // updateGlowMode is a suspend function, so it is launched in the view model's scope, and
        // awaitSettings keeps idling until its write is stored.
        viewModel.viewModelScope.launch { viewModel.updateGlowMode(Motif.SNOW) }
        // The awaited condition covers only density, bio time and motif; the theme and dark mode
        // are asserted once it holds.
        val settings = awaitSettings { it.motifDensity == 0.8f && !it.useBioTime && it.motif == Motif.SNOW }
        assertEquals(ColorSetting.BIOPHILIC, settings.visualTheme)
        assertEquals(DarkModePref.DARK, settings.darkModePref)
    }

    @Test
    fun wavePageSlidersSwitchesAndReset() {
        // No @After releases the frames in this class, so this test releases its controller itself
        // at the end.
        ScreenTexts.pauseFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ScreenTexts.settle()
        // The route a user takes: past the onboarding, the settings tab, then the wave row.
        for (label in listOf(R.string.onboarding_skip, R.string.nav_settings, R.string.settings_wave)) {
            ScreenTexts.click(activity, activity.getString(label))
        }
        // Two slider changes in a row are both stored; the value chips and the preview follow each one.
        ScreenTexts.slide(activity, 0, 23f)
        // The value chip must read "23", and the size line must use 23 spikes and the rounded
        // total width of a wave with 23 spikes.
        awaitShown(activity, "23", activity.getString(R.string.settings_wave_size, 23, WaveSettings(spikeCount = 23).totalWidthDp.roundToInt()))
        ScreenTexts.slide(activity, 1, 6f)
        val sized = WaveSettings(spikeCount = 23, spikeWidth = 6f)
        // The size line must reflect both changes, which shows the second slider change kept the
        // first.
        awaitShown(activity, "6 dp", activity.getString(R.string.settings_wave_size, 23, sized.totalWidthDp.roundToInt()))
        assertEquals(sized, awaitSettings { it.wave.spikeWidth == 6f }.wave)
        ScreenTexts.click(activity, activity.getString(R.string.settings_wave_filled))
        ScreenTexts.click(activity, activity.getString(R.string.voice_auto_listen))
        ScreenTexts.click(activity, activity.getString(R.string.voice_wake_word))
        val changed = awaitSettings { !it.wave.filled && it.autoListen && it.wakeWordEnabled }
        assertEquals(sized.copy(filled = false), changed.wave)
        // resumeLastSession must stay at its default while the three switches change.
        assertEquals(UserSettings.DEFAULT.resumeLastSession, changed.resumeLastSession)

        ScreenTexts.click(activity, activity.getString(R.string.settings_wave_reset))
        // The wait is on filled turning true again, since the last stored wave had it false; once
        // it does, the whole wave must equal the default.
        assertEquals(WaveSettings(), awaitSettings { it.wave.filled }.wave)
        ScreenTexts.release(listOf(controller))
    }

    /** Waits until the screen shows [texts]: the page reads the view model's state, which is read off the main thread. */
    private fun awaitShown(activity: MainActivity, vararg texts: String) {
        val end = System.currentTimeMillis() + 10_000
        // Settles 200 ms at a time until every text is shown or ten seconds pass; the assertion
        // then fails with the shown texts as its message.
        do ScreenTexts.settle(200) while (!ScreenTexts.texts(activity).containsAll(texts.toList()) && System.currentTimeMillis() < end)
        assertTrue(ScreenTexts.texts(activity).toString(), ScreenTexts.texts(activity).containsAll(texts.toList()))
    }

    @Test
    fun providerPageKeyModelsAndProfile() {
        StubServer.startLocal("gsk-test", "stand-in-large", "stand-in-small").use { server ->
            runBlocking { AppContainer.settingsRepository().update { it[SettingsKeys.GROQ_BASE_URL] = server.url() } }
            // The key is passed with spaces on both sides, and the stored key must be trimmed.
            AiSettingsHandler(viewModel, 2)("  gsk-test ")
            assertEquals("gsk-test", awaitSettings { it.api.groqKey.isNotEmpty() }.api.groqKey)
            // The catalog must list the stub's model before the page is composed, so the page has
            // it to offer.
            awaitModels(ModelCatalog.Provider.GROQ, "stand-in-small")

            val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
            val activity = controller.get()
            activity.setContent { ApiKeysSettingsScreen({}, null) }
            ScreenTexts.settle()
            // The model loaded from the provider is offered and, once picked, used by the next request.
            ScreenTexts.click(activity, "stand-in-small")
            // EngineOptions.from turns the stored settings into request options, so the picked
            // model must be the one the next request uses.
            assertEquals("stand-in-small", EngineOptions.from(awaitSettings { it.api.llmModel.isNotEmpty() }).llmModel)
            ScreenTexts.click(activity, activity.getString(R.string.settings_profile_custom_empty))
            assertEquals(AiProfile.CUSTOM, awaitSettings { it.aiProfile == AiProfile.CUSTOM }.aiProfile)
            // The stored key is deleted from its field.
            ScreenTexts.click(activity, activity.getString(R.string.common_delete))
            // Deleting must leave the stored Groq key empty.
            assertEquals("", awaitSettings { it.api.groqKey.isEmpty() }.api.groqKey)
            controller.pause().stop().destroy()
            ScreenTexts.settle()
        }
    }

    @Test
    fun customEndpointFieldsAreEachStoredTrimmedAndActivatedForTheNextRequest() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { ApiKeysSettingsScreen({}, null) }
        ScreenTexts.settle()
        // The endpoint, model and key fields follow the Groq key and model; typed one right after the other, before
        // the store has caught up, each change keeps the others.
        val fields = ScreenTexts.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.drop(2)
        // All three fields are set in one pass with surrounding spaces; each must be stored
        // trimmed without overwriting the others.
        listOf(" http://127.0.0.1:9/v1 ", " my-model ", " my-key ").forEachIndexed { i, text ->
            fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        // The activate button is clicked only once the endpoint is ready and the key is stored.
        awaitSettings { it.api.customReady && it.api.customKey.isNotEmpty() }
        ScreenTexts.settle()
        ScreenTexts.click(activity, activity.getString(R.string.settings_custom_activate))
        // After activation the profile reads CUSTOM, and the request options must carry the three
        // trimmed values.
        val options = EngineOptions.from(awaitSettings { it.aiProfile == AiProfile.CUSTOM })
        assertEquals("http://127.0.0.1:9/v1", options.llmBaseUrl)
        assertEquals("my-model", options.llmModel)
        assertEquals("my-key", options.llmKey)
        controller.pause().stop().destroy()
        ScreenTexts.settle()
    }

    @Test
    fun silenceTimeSliderOffersStoresAndReadsOneRange() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { ApiKeysSettingsScreen({}, null) }
        ScreenTexts.settle()
        // The page's first slider is the silence time; it offers the range the store keeps, from the default.
        val slider = { ScreenTexts.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.config }
        // The slider must offer 0.4 to 1.5 seconds and start at 0.6.
        assertEquals(0.4f..1.5f, slider()[SemanticsProperties.ProgressBarRangeInfo].range)
        assertEquals(0.6f, slider()[SemanticsProperties.ProgressBarRangeInfo].current, 0.001f)
        ScreenTexts.slide(activity, 0, 1.2f)
        // Waits for any change from 0.6, then checks that the stored value is 1.2.
        assertEquals(1.2f, awaitSettings { it.api.sttSilenceSeconds != 0.6f }.api.sttSilenceSeconds, 0.001f)
        ScreenTexts.settle()
        // After settling, the slider must show the stored 1.2.
        assertEquals(1.2f, slider()[SemanticsProperties.ProgressBarRangeInfo].current, 0.001f)
        controller.pause().stop().destroy()
        ScreenTexts.settle()
    }

    private fun awaitModels(provider: ModelCatalog.Provider, model: String) {
        // Up to 200 rounds of idling the main looper and sleeping 10 ms, returning as soon as the
        // model is listed; otherwise fail reports the list that was loaded.
        repeat(200) {
            if (model in ModelCatalog.models(provider)) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        fail("model list of $provider never loaded: ${ModelCatalog.models(provider)}")
    }
}

/** Runs the launched work until the stored settings satisfy [done]. */
internal fun awaitSettings(done: (UserSettings) -> Boolean): UserSettings {
    // Up to 200 rounds; each idles the main looper so work posted there runs, then reads the first
    // value of the settings flow and returns it once done accepts it.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        val settings = runBlocking { AppContainer.settingsRepository().settings.first() }
        if (done(settings)) return settings
        Thread.sleep(10)
    }
    fail("settings never reached the expected state")
    // JUnit's fail throws, but its declared return type is Unit, so this throw lets the function
    // end without returning UserSettings; it is never reached.
    throw AssertionError()
}
