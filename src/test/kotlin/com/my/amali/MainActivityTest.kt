/*
 * Drives MainActivity under Robolectric through its Compose semantics tree with ScreenTexts,
 * checking the onboarding on a first launch, its absence on a later launch and the bottom bar with
 * back navigation. Frames are paused before each test, every launch is recorded so release can
 * tear the activities down afterwards, and each launch settles so the first composition is laid
 * out before texts are read. The later-launch tests first launch once, skip the onboarding and
 * finish that activity, then launch again.
 */
package com.my.amali

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.PageModel

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun frames() = ScreenTexts.pauseFrames()

    /**
     * Every activity built by launch is added here, including ones the test already finished, so
     * release can pause, stop and destroy them all after the test.
     */
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    @After
    fun release() = ScreenTexts.release(controllers)

    /**
     * setup brings the activity to resumed; settle then measures and lays out the Compose roots so
     * texts and clicks see the first screen.
     */
    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also(controllers::add).get().also { ScreenTexts.settle() }

    /**
     * A substring match: any screen text that contains the resource string counts, not only an
     * exact one.
     */
    private fun shows(activity: MainActivity, res: Int) = ScreenTexts.texts(activity).any { it.contains(activity.getString(res)) }

    @Test
    fun firstLaunchWalksTheOnboardingAndStartOpensTheAssistant() {
        val activity = launch()
        assertTrue(shows(activity, R.string.onboarding_welcome_title))
        assertFalse(shows(activity, R.string.nav_history))
        repeat(3) { ScreenTexts.click(activity, activity.getString(R.string.onboarding_next)) }
        assertTrue(shows(activity, R.string.onboarding_finish_title))
        ScreenTexts.click(activity, activity.getString(R.string.onboarding_start))
        // The completed onboarding is stored, so isDone reads true through the application
        // context.
        assertTrue(PageModel.isDone(context))
        assertFalse(shows(activity, R.string.onboarding_finish_title))
        assertTrue(shows(activity, R.string.nav_history))
        // Onboarding left the back stack: back leaves the app instead of returning to it.
        activity.onBackPressedDispatcher.onBackPressed()
        ScreenTexts.settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun secondLaunchOpensTheAssistant() {
        // This first launch only marks the onboarding as done; its controller stays in the list
        // for release.
        launch().also { ScreenTexts.click(it, it.getString(R.string.onboarding_skip)) }.finish()
        val second = launch()
        assertFalse(shows(second, R.string.onboarding_welcome_title))
        assertTrue(shows(second, R.string.nav_assistant))
    }

    @Test
    fun bottomBarReachesHistoryAndSettingsAndBack() {
        launch().also { ScreenTexts.click(it, it.getString(R.string.onboarding_skip)) }.finish()
        val activity = launch()
        ScreenTexts.click(activity, activity.getString(R.string.nav_history))
        assertTrue(shows(activity, R.string.history_empty))
        activity.onBackPressedDispatcher.onBackPressed()
        ScreenTexts.settle()
        assertFalse(shows(activity, R.string.history_empty))
        ScreenTexts.click(activity, activity.getString(R.string.nav_settings))
        assertTrue(shows(activity, R.string.settings_appearance_desc))
        activity.onBackPressedDispatcher.onBackPressed()
        ScreenTexts.settle()
        assertFalse(shows(activity, R.string.settings_appearance_desc))
        // Back from History and from Settings returned to the assistant screen instead of closing
        // the activity.
        assertEquals(false, activity.isFinishing)
    }
}
