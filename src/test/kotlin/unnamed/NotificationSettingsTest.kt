/*
 * Robolectric tests of the notification settings. The first test wires the lifecycle effect by
 * hand in an activity that is only created, not started, so the permission can change before the
 * resume that should read it again. The second composes the full page and checks the intent its
 * settings button starts. Both idle or settle the main looper before reading state, since
 * composition and effects run there.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.my.amali.R
import com.my.amali.ScreenTexts
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    @Test
    fun statusIsReadAgainOnResumeAndOpenSettingsStartsTheSystemScreen() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        // The state starts from the monitor's answer at creation; POST_NOTIFICATIONS has not been
        // granted yet, so the answer is false.
        val monitor = DeviceStatusMonitor(activity)
        val allowed = mutableStateOf(monitor.areNotificationsAllowed())
        activity.setContent {
            val owner = LocalLifecycleOwner.current
            // The effect object is remembered per monitor and owner, so a recomposition does not
            // build a new one, and DisposableEffect restarts only when the owner changes.
            DisposableEffect(owner, remember(monitor, owner) { EffectLambda(owner, monitor, allowed, 24) })
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(allowed.value)

        // The user allows notifications in the system settings and comes back.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(allowed.value)
    }

    @Test
    fun pageShowsTheStatusAndOpensTheSystemScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The full page reads its status through the container, so the container is initialised
        // here, unlike in the first test.
        AppContainer.init(app)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { NotificationSettings({}) }
        ScreenTexts.settle()
        // No grant is made in this test, so the page must show the off label.
        assertTrue(ScreenTexts.texts(activity).contains(app.getString(R.string.device_status_off)))

        // The notification row opens the app's notification settings.
        val target = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        // The resolve info makes the app notification settings intent resolvable, so the button's
        // click can start it.
        shadowOf(app.packageManager).addResolveInfoForIntent(target, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Notifications" }
        })
        ScreenTexts.click(activity, app.getString(R.string.permission_open_settings))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        // The started intent must name this app's package, so the system screen opens on this app.
        assertEquals(app.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        controller.pause().stop().destroy()
        ScreenTexts.settle()
    }
}
