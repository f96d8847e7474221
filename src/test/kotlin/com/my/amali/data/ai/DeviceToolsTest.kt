/*
 * Drives the device-control tools of AmaliaTools against Robolectric shadows of the system
 * services. Each test prepares a shadow (a settings activity, cameras, an app-op mode, stream
 * volume, a battery broadcast), calls a tool through the json helper, and checks both the reply
 * fields and the state the shadow now holds. Replies state how far the app could act through
 * control_level (direct, panel or screen) and user_action_required.
 */
package com.my.amali.data.ai

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Process
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.time.LocalDate
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class DeviceToolsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Looks up the system service by class, and the !! makes a missing service fail the test at
     * once.
     */
    private inline fun <reified T> service(): T = app.getSystemService(T::class.java)!!

    /**
     * Registers an activity that answers the given action with the default category, so an
     * implicit intent for it resolves and the shadow records the started activity.
     */
    private fun settingsScreen(action: String) {
        val component = ComponentName("com.android.settings", action)
        val pm = shadowOf(app.packageManager)
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun wifiOpensTheNetworkPanelOrElseTheSettingsScreen() {
        val tools = AmaliaTools(app)
        // Nothing answers the panels: the Wi-Fi settings screen is the user's way.
        val screen = tools.json("set_wifi", """{"enabled": true}""")
        assertEquals("screen", screen("control_level"))
        assertEquals("true", screen("user_action_required"))

        // Once the connectivity panel resolves, the tool opens it instead, reports panel with no
        // user action, and echoes the requested state as "false".
        settingsScreen("android.settings.panel.action.INTERNET_CONNECTIVITY")
        val panel = tools.json("set_wifi", """{"enabled": false}""")
        assertEquals("ok", panel("status"))
        assertEquals("false", panel("wifi"))
        assertEquals("panel", panel("control_level"))
        assertEquals("false", panel("user_action_required"))
        assertEquals(
            "android.settings.panel.action.INTERNET_CONNECTIVITY",
            shadowOf(app).nextStartedActivity.action,
        )
    }

    @Test
    fun bluetoothOpensItsSettingsScreenOnThisAndroid() {
        // Only the Bluetooth settings screen is registered, and the reply echoes the requested
        // state while leaving the switch to the user.
        settingsScreen(Settings.ACTION_BLUETOOTH_SETTINGS)
        val result = AmaliaTools(app).json("set_bluetooth", """{"enabled": true}""")
        assertEquals("true", result("bluetooth"))
        assertEquals("screen", result("control_level"))
        assertEquals("true", result("user_action_required"))
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun flashlightSwitchesTheTorchOfTheCameraWithAFlash() {
        val cameras = service<CameraManager>()
        // Camera "1" has no flash and "0" has one, so the torch must go to "0" even though "1" was
        // added first.
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("1", front)
        shadowOf(cameras).addCamera("0", back)
        val tools = AmaliaTools(app)

        assertEquals("true", tools.json("set_flashlight", """{"enabled": true}""")("flashlight"))
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        // get_device_status reads the torch state back as on.
        assertEquals("true", tools.json("get_device_status")("flashlight"))
        tools.json("set_flashlight", """{"enabled": false}""")
        assertEquals(false, shadowOf(cameras).getTorchMode("0"))
    }

    @Test
    fun flashlightWithoutACameraFails() {
        // With no camera registered, the tool reports an error status and the unsupported-action
        // message.
        val result = AmaliaTools(app).json("set_flashlight", """{"enabled": true}""")
        assertEquals("error", result("status"))
        assertEquals("Действие невозможно на этом устройстве.", result("error"))
    }

    @Test
    fun brightnessWritesTheManualLevelWhenSystemSettingsMayBeWritten() {
        val resolver = app.contentResolver
        // The mode starts at automatic so the test can show the tool switching it to manual.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
        val tools = AmaliaTools(app)
        val appOps = shadowOf(service<AppOpsManager>())
        // Refused while the user does not allow WRITE_SETTINGS.
        appOps.setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        // The refusal comes back as an error status in the reply rather than as a thrown
        // exception.
        assertEquals("error", tools.json("set_brightness", """{"percent": 40}""")("status"))

        appOps.setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val result = tools.json("set_brightness", """{"percent": 40}""")
        assertEquals("40", result("brightness_percent"))
        // 40 percent of the 0–255 system range is 255 * 40 / 100 = 102.
        assertEquals("102", result("system_level"))
        assertEquals(102, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS))
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE))
    }

    @Test
    fun volumeIsSetRaisedAndLoweredOnTheMusicStream() {
        val audio = service<AudioManager>()
        val tools = AmaliaTools(app)
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        val set = tools.json("set_volume", """{"percent": 60}""")
        assertEquals("60", set("volume_percent"))
        assertEquals("$max", set("max"))
        // The percent maps to stream steps by integer division, max * 60 / 100.
        assertEquals(max * 60 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // volume_up adds the step to the current percent, so 60 + 20 gives 80 percent of max.
        val up = tools.json("volume_up", """{"step": 20}""")
        assertEquals("up", up("volume_direction"))
        assertEquals(max * 80 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // Without a step, volume_down uses 10 percent, taking 80 down to 70 percent of max.
        val down = tools.json("volume_down")
        assertEquals("10", down("step_percent"))
        assertEquals(max * 70 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun statusReadsTheDeviceState() {
        service<WifiManager>().isWifiEnabled = true
        shadowOf(service<BluetoothManager>().adapter).setEnabled(true)
        shadowOf(service<BatteryManager>()).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 77)
        // Charging status, temperature and health are read from this sticky ACTION_BATTERY_CHANGED
        // intent, while the capacity comes from the BatteryManager property set above.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD),
        )
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val audio = service<AudioManager>()
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)

        val status = AmaliaTools(app).json("get_device_status")
        assertEquals("true", status("wifi"))
        assertEquals("true", status("bluetooth"))
        assertEquals("77", status("battery_percent"))
        assertEquals("true", status("is_charging"))
        // EXTRA_TEMPERATURE is in tenths of a degree, so 312 becomes 31.2.
        assertEquals("31.2", status("battery_temperature_c"))
        assertEquals("good", status("battery_health"))
        // The music stream set to its maximum reads as 100 percent.
        assertEquals("100", status("volume_percent"))
        assertEquals("${audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)}", status("volume_max_steps"))
        assertEquals("true", status("microphone_permission"))
        // Only RECORD_AUDIO was granted, so the camera permission reads false.
        assertEquals("false", status("camera_permission"))
        assertEquals("panel", status("wifi_control_level"))
        assertEquals("direct", status("brightness_control_level"))
        assertEquals("direct", status("volume_control_level"))
        // The test expects the runtime SDK level to be 35.
        assertEquals("35", status("android_sdk"))
        assertEquals(LocalDate.now().toString(), status("date"))
        // The reply holds exactly 45 fields, so adding or removing a field in get_device_status
        // must change this count.
        assertEquals(45, status.size)
    }

    @Test
    fun timeAndDemoWeatherComeFromTheClock() {
        val tools = AmaliaTools(app)
        val time = tools.json("get_current_time")
        assertEquals(LocalDate.now().toString(), time("date"))
        // Only the shape HH:mm:ss is checked, because the clock moves between the call and the
        // assertion.
        assertTrue(time("time").matches(Regex("""\d\d:\d\d:\d\d""")))

        val weather = tools.json("get_weather", """{"city": "Казань"}""")
        assertEquals("Казань", weather("city"))
        // The demo temperature is 12 plus the hour mod 8, so at 15:00 it is 12 + 7 = 19.
        assertEquals("${12 + LocalTime.now().hour % 8}", weather("temperature_c"))
        assertEquals("demo", weather("source"))
        // Without a city, the reply names a default phrase instead.
        assertEquals("твой город", tools.json("get_weather")("city"))
    }
}
