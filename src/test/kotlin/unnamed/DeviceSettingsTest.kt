/*
 * Robolectric tests for the device controls. Each test either composes the device page in a bare
 * ComponentActivity or calls its actions directly, then checks both the shadowed Android services
 * and the state the page shows. The action tests run inside runBlocking and pass that scope to the
 * actions, so the coroutines they start become children of the test's job, and joinAll waits for
 * them before anything is asserted. The composed tests call ScreenTexts.settle after composing,
 * clicking or destroying, so recomposition and launched work have run before texts are read or the
 * next test starts.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.my.amali.R
import com.my.amali.ScreenTexts
import com.my.amali.data.ai.DEVICE_ACTION_UNAVAILABLE
import org.robolectric.Robolectric
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import com.my.amali.data.model.ControlAccessLevel
import com.my.amali.data.model.DeviceStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class DeviceSettingsTest {

    /**
     * The Robolectric application, used by each test's AppContainer.init and by the system
     * services read back in the assertions.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun wifiToggleOpensTheSystemWindowAndShowsTheRealState() = runBlocking {
        AppContainer.init(context)
        val monitor = AppContainer.deviceStatusMonitor
        // Wi-Fi is switched on in the shadow first, so the status the toggle publishes must report
        // it as enabled rather than keep the offline value set below.
        @Suppress("DEPRECATION") context.getSystemService(WifiManager::class.java)!!.setWifiEnabled(true)
        // Both states start at values the action must replace: the null message would fail the
        // String cast below, and the offline status would fail the wifiEnabled check.
        val message = mutableStateOf<Any?>(null)
        val status = mutableStateOf<Any?>(DeviceStatus.offline)
        // The device page's Wi-Fi row: mode 0, the mode passed last as the page does.
        LaunchTrigger(this, monitor, message, status, 0.toByte()).invoke(false)
        // Without this wait the assertions would read the states before the launched work has
        // written them.
        joinAll()
        // Android 15 only lets the user switch Wi-Fi in a system window, whose text the page shows.
        assertTrue((message.value as String).isNotBlank())
        val shown = status.value as DeviceStatus
        assertTrue(shown.wifiEnabled)
        assertEquals(ControlAccessLevel.PANEL, shown.wifiAccess)
        // The status handed to the page must equal the monitor's current value, so the row and any
        // other reader of the monitor agree.
        assertEquals(shown, monitor.current.value)
    }

    @Test
    fun devicePageShowsTheBatteryAndItsFlashlightSwitchLightsTheTorch() {
        AppContainer.init(context)
        val cameras = context.getSystemService(CameraManager::class.java)!!
        // A camera "0" with a flash is registered so the torch switch has something to light; the
        // next test leaves it out to reach the no-flash path.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", characteristics)
        // A capacity of 73 feeds the battery line, which is expected below as the
        // device_battery_level string built with 73 and the discharging label.
        shadowOf(context.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 73)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { DeviceControlSettings({}) }
        ScreenTexts.settle()
        val battery = context.getString(R.string.device_battery_level, 73, context.getString(R.string.device_battery_discharging))
        // The full text list is the failure message, so a miss shows what the page did render.
        assertTrue(ScreenTexts.texts(activity).toString(), ScreenTexts.texts(activity).contains(battery))
        // Only the battery optimisation list answers here: the exemption button opens it.
        val list = ComponentName("com.android.settings", "BatteryOptimizations")
        // Registering an activity with a matching filter makes the settings intent resolvable, and
        // the assertion then reads the action of the activity the click started.
        shadowOf(context.packageManager).addActivityIfNotPresent(list)
        shadowOf(context.packageManager).addIntentFilterForActivity(list, IntentFilter(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        ScreenTexts.click(activity, context.getString(R.string.device_battery_exempt))
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)

        // The switches run Wi-Fi, Bluetooth, flashlight.
        ScreenTexts.toggle(activity, 2)
        // Index 2 is the third switch in the order noted above, and the shadow's torch for camera
        // "0" must now be on.
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        val on = context.getString(R.string.device_status_on)
        val texts = ScreenTexts.texts(activity)
        // The on label is expected as the text that directly follows the flashlight label; if that
        // label were missing, indexOf would give -1 and this would read the first text.
        assertEquals(on, texts[texts.indexOf(context.getString(R.string.device_flashlight)) + 1])
        // The activity is torn down and the looper settled, so its effects finish before the next
        // test.
        controller.pause().stop().destroy()
        ScreenTexts.settle()
    }

    @Test
    fun flashlightSwitchOnADeviceWithoutAFlashSaysWhy() {
        AppContainer.init(context)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { DeviceControlSettings({}) }
        ScreenTexts.settle()
        // With no camera registered, the same third switch must show DEVICE_ACTION_UNAVAILABLE.
        ScreenTexts.toggle(activity, 2)
        assertTrue(ScreenTexts.texts(activity).toString(), ScreenTexts.texts(activity).contains(DEVICE_ACTION_UNAVAILABLE))
        controller.pause().stop().destroy()
        ScreenTexts.settle()
    }

    @Test
    fun slidersWriteBrightnessAndVolumeWhenLetGo() = runBlocking {
        // This test builds its own monitor from the context and starts from the status it reports.
        val monitor = DeviceStatusMonitor(context)
        val status = mutableStateOf(monitor.refreshStatus())
        val error = mutableStateOf<String?>(null)
        // Robolectric's Android lets the app write system settings.
        ControllerStateAction(this, status, monitor, 14).invoke(0.5f)
        DeviceSettingCommit(this, monitor, status, error, 0).invoke()
        StateUpdateAction(status, 6).invoke(0.4f)
        DeviceSettingCommit(this, monitor, status, error, 1).invoke()
        joinAll()
        assertEquals(null, error.value)
        // 127 is half of the 0–255 system brightness range with the fraction dropped.
        assertEquals(127, Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        val audio = context.getSystemService(AudioManager::class.java)!!
        // The expected volume uses integer math: a maximum of 15, for example, gives 15 * 40 / 100
        // = 6.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 40 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // 49 matches 127 * 100 / 255 = 49.8 with the fraction dropped, not the 50 percent the
        // slider was set to.
        assertEquals(49, status.value.brightnessPercent)
    }

    /**
     * Joins the runBlocking job's children one after another; each join also waits for that
     * child's own children, but work launched after this call is not waited for.
     */
    private suspend fun kotlinx.coroutines.CoroutineScope.joinAll() =
        coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.join() }
}
