/*
 * Checks the app picker page against packages installed in Robolectric's package manager. The
 * page's ChatSearchViewModel is taken from the activity's ViewModelProvider, so the test reads the
 * same instance the page uses. The first test walks through search, pinning, launching and
 * aliases, then calls the open_app tool through AppContainer to show that a stored alias reaches
 * it. The second test starts with an app that has no launcher activity and checks how the page
 * shows it. Both poll the view model state while letting the main looper run, because loading and
 * storing happen off the main thread.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.my.amali.R
import com.my.amali.ScreenTexts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppsSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appsPageSearchesPinsLaunchesAndItsAliasOpensTheAppThroughTheTool() {
        AppContainer.init(app)
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "org.example.maps"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.maps"; nonLocalizedLabel = "Maps" }
        })
        val main = ComponentName("org.example.maps", "org.example.maps.Main")
        pm.addActivityIfNotPresent(main)
        // The MAIN/LAUNCHER filter is what gives Maps a launcher screen. The second test leaves it
        // out to get the opposite case.
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { AppPickerSettings({}) }
        ScreenTexts.settle()
        val viewModel = ViewModelProvider(activity)[ChatSearchViewModel::class.java]
        // The app list loads and the store writes on their own threads.
        fun awaitState(done: (AppPickerUiState) -> Boolean) = repeat(100) { if (!done(viewModel.state.value)) { Thread.sleep(50); ScreenTexts.settle(100) } }
        awaitState { !it.isLoading }
        assertTrue(ScreenTexts.texts(activity).contains(app.getString(R.string.apps_my_empty)))

        // A query that matches nothing must show the empty-search text before the real query is
        // typed.
        ScreenTexts.type(activity, "zzz")
        assertTrue(ScreenTexts.texts(activity).contains(app.getString(R.string.apps_search_empty)))
        ScreenTexts.type(activity, "Maps")
        // After the search field, the row opens the alias dialog and its add button pins the app.
        ScreenTexts.click(activity, "Maps", 2)
        awaitState { it.pinned.isNotEmpty() }
        ScreenTexts.click(activity, "Launch")
        // Robolectric records started activities instead of running them, so the next recorded one
        // must target the Maps main component.
        assertEquals(main, shadowOf(app).nextStartedActivity.component)

        // A blank alias is not stored; a new one is stored trimmed and in lower case.
        viewModel.addAppAlias("org.example.maps", "  ")
        viewModel.addAppAlias("org.example.maps", " Карта ")
        awaitState { it.aliases.isNotEmpty() }
        assertEquals(mapOf("карта" to "org.example.maps"), viewModel.state.value.aliases)
        // The tool gets the lower-case alias, the form the store keeps. Its JSON answer is checked
        // by substring, and the answer itself is the failure message.
        val answer = runBlocking { AppContainer.tools.call("open_app", """{"name": "карта"}""").text }
        assertTrue(answer, answer.contains("\"status\":\"ok\"") && answer.contains("\"package\":\"org.example.maps\""))
        // Removed, the alias is gone from the page's state.
        viewModel.removeAppAlias("org.example.maps", "карта")
        awaitState { it.aliases.isEmpty() }
        controller.pause().stop().destroy()
        ScreenTexts.settle()
    }

    @Test
    fun aPinnedAppWithoutALauncherScreenShowsThatAndNoLaunchButton() {
        AppContainer.init(app)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.widget"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.widget"; nonLocalizedLabel = "Widget" }
        })
        // Runs AppActionLambda once before the page is composed. The wait below expects the widget
        // to be among the pinned apps afterwards.
        runBlocking { AppActionLambda(AppContainer.appDataSource(), AppInfo("org.example.widget", "Widget", false), null, 0).invoke(this) }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { AppPickerSettings({}) }
        val viewModel = ViewModelProvider(activity)[ChatSearchViewModel::class.java]
        repeat(100) { if (viewModel.state.value.isLoading || viewModel.state.value.pinned.isEmpty()) { Thread.sleep(50); ScreenTexts.settle(100) } }
        val texts = ScreenTexts.texts(activity)
        // For an app with no launcher activity, the page must show the no-launcher status and
        // never the bare package name.
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.apps_status_no_launcher)) && "org.example.widget" !in texts)
        assertTrue(ScreenTexts.nodes(activity).none { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Launch") == true })
        controller.pause().stop().destroy()
        ScreenTexts.settle()
    }
}
