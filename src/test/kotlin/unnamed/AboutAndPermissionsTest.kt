package unnamed

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.my.amali.MainActivity
import com.my.amali.R
import com.my.amali.ScreenTexts
import android.provider.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AboutAndPermissionsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aboutPageShowsTheVersionAndItsRowsWriteToTheContactAddressAndOpenTheirPages() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { SettingsGroup(Action { Unit }, null) }
        ScreenTexts.settle()
        val texts = ScreenTexts.texts(activity)
        assertTrue(texts.toString(), texts.any { it.startsWith(app.getString(R.string.about_version)) })
        assertTrue(texts.contains(app.getString(R.string.about_licenses)))
        ScreenTexts.click(activity, app.getString(R.string.about_developer_name))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, started.action)
        assertEquals("mailto:amali@example.com", started.dataString)
        // The privacy policy, terms and licences rows open their pages.
        for ((row, page) in listOf(R.string.about_privacy_policy to "privacy", R.string.about_terms to "terms", R.string.about_licenses to "licenses")) {
            ScreenTexts.click(activity, app.getString(row))
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://example.com/$page", opened.dataString)
        }
        controller.pause().stop().destroy()
        ScreenTexts.settle()
    }

    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun release() = ScreenTexts.release(controllers)

    /** The permissions page as a new user reaches it: past the onboarding, the settings tab, then its row. */
    private fun openPermissions(): MainActivity {
        ScreenTexts.pauseFrames()
        // The app may not write the system settings yet.
        writeSettings(AppOpsManager.MODE_IGNORED)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also(controllers::add).get()
        ScreenTexts.settle()
        for (label in listOf(R.string.onboarding_skip, R.string.nav_settings, R.string.privacy_permissions)) {
            ScreenTexts.click(activity, app.getString(label))
        }
        return activity
    }

    private fun writeSettings(mode: Int) =
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)

    /** What the card titled [title] tells a screen reader of its state: the status once granted, else its rationale. */
    private fun cardState(activity: MainActivity, title: String): String? = ScreenTexts.nodes(activity)
        .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(title) == true }
        .config.getOrNull(SemanticsProperties.StateDescription)

    @Test
    fun writeSettingsCardGrantsOnTheSystemScreenAndIsReadAgainOnReturn() {
        val activity = openPermissions()
        val title = app.getString(R.string.permission_write_settings_title)
        assertEquals(app.getString(R.string.permission_write_settings_rationale), cardState(activity, title))
        // Its Grant, the first of the page (the card follows the progress), opens the system's screen for this app.
        ScreenTexts.click(activity, app.getString(R.string.permission_grant))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.action)
        assertEquals("package:" + app.packageName, started.dataString)
        // The user allows it there and comes back.
        writeSettings(AppOpsManager.MODE_ALLOWED)
        controllers.single().pause().resume()
        ScreenTexts.settle()
        assertEquals(app.getString(R.string.device_status_on), cardState(activity, title))
    }

    @Test
    fun grantedPermissionsGoLastAndAreCounted() {
        // The microphone is granted, the rest is not.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = openPermissions()
        val total = PermissionType.requiredForCurrentDevice().size
        assertTrue(ScreenTexts.texts(activity).contains("1 / $total"))
        // The list by its keys: the progress, the WRITE_SETTINGS card, the types still to grant, the microphone last.
        val indexOf = ScreenTexts.nodes(activity).firstNotNullOf { it.config.getOrNull(SemanticsProperties.IndexForKey) }
        assertEquals(1, indexOf("write_settings"))
        assertEquals(2, indexOf(PermissionType.NOTIFICATIONS.name))
        assertEquals(total + 1, indexOf(PermissionType.MICROPHONE.name))
    }

    @Test
    fun grantRequestsThePermissionAndTheResultIsReadAgain() {
        val activity = openPermissions()
        val total = PermissionType.requiredForCurrentDevice().size
        assertTrue(ScreenTexts.texts(activity).contains("0 / $total"))
        // After the WRITE_SETTINGS card's comes the microphone's Grant: nothing is granted, so the list keeps its order.
        ScreenTexts.click(activity, app.getString(R.string.permission_grant), 1)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ScreenTexts.settle()
        assertTrue(ScreenTexts.texts(activity).toString(), ScreenTexts.texts(activity).contains("1 / $total"))
    }
}
