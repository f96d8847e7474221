package unnamed

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppsSettingsTest {

    @Test
    fun anAliasSavedOnTheAppsPageOpensItsAppThroughTheTool(): Unit = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContainer.init(app)
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "org.example.maps"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.maps"; nonLocalizedLabel = "Maps" }
        })
        val main = ComponentName("org.example.maps", "org.example.maps.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        assertTrue(DeviceApps(0).any { it.packageName == "org.example.maps" && it.label == "Maps" && !it.isSystem })

        val store = AppContainer.appDataSource().store
        store.edit { it.clear() }
        @Suppress("UNCHECKED_CAST")
        AndroidUtils.editPreferences(store, PreferenceUpdateLambda(PayloadParser, "карта", "org.example.maps", null) as suspend (PreferencesSnapshot) -> Unit)

        val answer = AppContainer.tools.call("open_app", """{"name": "карта"}""")
        assertTrue(answer, answer.contains("\"status\":\"ok\"") && answer.contains("\"package\":\"org.example.maps\""))
    }
}
