package unnamed

import android.content.Intent
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutAndPermissionsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun contactRowWritesToTheContactAddress() {
        ContextFactory(app, 3.toByte()).invoke()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, started.action)
        assertEquals("mailto:amali@example.com", started.dataString)
    }

    @Test
    fun writeSettingsGrantOpensTheSystemScreenForThisApp() {
        PermissionRequestAction(null, app, 16).invoke()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.action)
        assertEquals("package:" + app.packageName, started.dataString)
    }
}
