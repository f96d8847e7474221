package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.my.amali.R
import com.my.amali.ScreenTexts
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

    @Test
    fun writeSettingsGrantOpensTheSystemScreenForThisApp() {
        PermissionRequestAction(null, app, 16).invoke()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.action)
        assertEquals("package:" + app.packageName, started.dataString)
    }

    @Test
    fun grantedPermissionsGoLastAndAreCounted() {
        // The microphone is granted, the rest is not.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { PermissionsScreen({}) }
        ScreenTexts.settle()
        val texts = ScreenTexts.texts(activity)
        assertTrue(texts.contains("1 / ${PermissionType.requiredForCurrentDevice().size}"))
        assertTrue(texts.indexOf(app.getString(R.string.privacy_microphone)) > texts.indexOf(app.getString(R.string.device_contacts)))
        controller.pause().stop().destroy()
        ScreenTexts.settle()
    }

    @Test
    fun grantRequestsThePermissionAndTheResultIsReadAgain() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { PermissionsScreen({}) }
        ScreenTexts.settle()
        val total = PermissionType.requiredForCurrentDevice().size
        assertTrue(ScreenTexts.texts(activity).contains("0 / $total"))
        // The first card is the microphone's: nothing is granted, so the list keeps its order.
        ScreenTexts.click(activity, app.getString(R.string.permission_grant))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ScreenTexts.settle()
        assertTrue(ScreenTexts.texts(activity).toString(), ScreenTexts.texts(activity).contains("1 / $total"))
        controller.pause().stop().destroy()
        ScreenTexts.settle()
    }
}
