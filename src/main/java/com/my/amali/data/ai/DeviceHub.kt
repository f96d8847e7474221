package com.my.amali.data.ai

import android.Manifest
import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import com.my.amali.data.model.DeviceFeature
import com.my.amali.data.model.DeviceStatus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import unnamed.BrightnessWriter
import unnamed.ControlMode
import unnamed.DeviceResponse
import unnamed.DeviceStatusMonitor
import unnamed.ErrorResult
import unnamed.SuccessResult
import unnamed.WifiPanelResult
import unnamed.WifiToggleAction
import unnamed.setBluetoothEnabledBestEffort

/**
 * The device actions the tools run: the switches of DeviceStatusMonitor, WifiToggleAction,
 * BluetoothToggleAction and BrightnessWriter, the torch through CameraManager, and the full status.
 */
class DeviceHub(private val context: Context, val monitor: DeviceStatusMonitor = DeviceStatusMonitor(context)) {
    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    @Volatile
    private var flashlightOn = false

    init {
        // The torch may also be switched by the quick settings or another app.
        runCatching {
            cameraManager?.registerTorchCallback(object : CameraManager.TorchCallback() {
                override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                    flashlightOn = enabled
                }
            }, Handler(Looper.getMainLooper()))
        }
    }

    suspend fun setWifi(enabled: Boolean): DeviceResponse =
        coroutineScope { WifiToggleAction(monitor, enabled).invoke(this) } as DeviceResponse

    suspend fun setBluetooth(enabled: Boolean): DeviceResponse =
        monitor.setBluetoothEnabledBestEffort(enabled) as DeviceResponse

    private fun flashCameraId(): String? = cameraManager?.cameraIdList?.firstOrNull {
        cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
    }

    fun setFlashlight(enabled: Boolean): DeviceResponse = runCatching {
        // A blank message gives the generic "impossible on this device" text.
        val cameraId = flashCameraId() ?: return ErrorResult("")
        cameraManager?.setTorchMode(cameraId, enabled)
        WifiPanelResult(ControlMode.DIRECT, enabled, null)
    }.getOrElse { ErrorResult(it.message.orEmpty()) }

    /** [level] is the raw 0..255 setting; BrightnessWriter refuses without WRITE_SETTINGS. */
    suspend fun setBrightness(level: Int): DeviceResponse =
        if (coroutineScope { BrightnessWriter(monitor, level).write(this) }) SuccessResult(ControlMode.DIRECT, level)
        else ErrorResult("")

    suspend fun setVolume(percent: Int): DeviceResponse {
        monitor.setVolume(percent)
        return SuccessResult(ControlMode.DIRECT, monitor.getVolumePercent())
    }

    /** Moves the volume by [deltaPercent] points, within 0..100. */
    suspend fun computeInBackground(deltaPercent: Int): DeviceResponse =
        setVolume((monitor.getVolumePercent() + deltaPercent).coerceIn(0, 100))

    fun getMaxVolume(): Int = monitor.getMaxVolume()

    fun isAutoBrightnessEnabled(): Boolean = monitor.isAutoBrightnessEnabled()

    fun isIgnoringBatteryOptimizations(): Boolean = monitor.isIgnoringBatteryOptimizations()

    private fun granted(permission: String) = monitor.hasPermission(permission)

    suspend fun refreshStatus(): DeviceStatus {
        val base = monitor.refreshStatus()
        val now = Calendar.getInstance()
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val pm = context.packageManager
        val audio = audioManager
        val notifications = context.getSystemService(NotificationManager::class.java)
        return base.copy(
            currentTime = SimpleDateFormat("HH:mm", Locale.ROOT).format(now.time),
            currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(now.time),
            weekday = DeviceStatusMonitor.weekdayNames[now.get(Calendar.DAY_OF_WEEK)].orEmpty(),
            flashlightOn = flashlightOn,
            powerSaveMode = context.getSystemService(PowerManager::class.java)?.isPowerSaveMode == true,
            batteryTemperatureC = (battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10.0,
            batteryHealth = when (battery?.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
                BatteryManager.BATTERY_HEALTH_GOOD -> "good"
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> "overheat"
                BatteryManager.BATTERY_HEALTH_DEAD -> "dead"
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "over_voltage"
                BatteryManager.BATTERY_HEALTH_COLD -> "cold"
                else -> "unknown"
            },
            isDeviceLocked = context.getSystemService(KeyguardManager::class.java)?.isKeyguardLocked == true,
            audioMode = when (audio?.ringerMode) {
                AudioManager.RINGER_MODE_SILENT -> "silent"
                AudioManager.RINGER_MODE_VIBRATE -> "vibrate"
                else -> "normal"
            },
            isMuted = audio?.isStreamMute(AudioManager.STREAM_MUSIC) == true,
            isDnd = (notifications?.currentInterruptionFilter ?: NotificationManager.INTERRUPTION_FILTER_ALL) >
                NotificationManager.INTERRUPTION_FILTER_ALL,
            isInCall = audio?.mode == AudioManager.MODE_IN_CALL || audio?.mode == AudioManager.MODE_IN_COMMUNICATION,
            isHeadsetConnected = audio?.getDevices(AudioManager.GET_DEVICES_OUTPUTS).orEmpty().any {
                it.type in headsetTypes
            },
            alarmsCount = if (context.getSystemService(AlarmManager::class.java)?.nextAlarmClock != null) 1 else 0,
            wifiAccess = monitor.resolveFeatureMode(DeviceFeature.WIFI),
            bluetoothAccess = monitor.resolveFeatureMode(DeviceFeature.BLUETOOTH),
            brightnessAccess = monitor.resolveFeatureMode(DeviceFeature.BRIGHTNESS),
            flashlightAccess = monitor.resolveFeatureMode(DeviceFeature.FLASHLIGHT),
            volumeAccess = monitor.resolveFeatureMode(DeviceFeature.VOLUME),
            hasContactsPermission = granted(Manifest.permission.READ_CONTACTS),
            hasNotificationPermission = monitor.areNotificationsAllowed(),
            hasMicrophonePermission = granted(Manifest.permission.RECORD_AUDIO),
            hasCameraPermission = granted(Manifest.permission.CAMERA),
            hasPhonePermission = granted(Manifest.permission.READ_PHONE_STATE),
            hasSmsPermission = granted(Manifest.permission.SEND_SMS),
            canWriteSettings = monitor.canModifySystemSettings(),
            hasAccessibilityService = Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ).orEmpty().contains(context.packageName),
            hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY),
            hasFlashlight = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH),
            hasTelephony = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY),
            sdkVersion = Build.VERSION.SDK_INT,
            androidVersion = Build.VERSION.RELEASE.orEmpty(),
            deviceManufacturer = Build.MANUFACTURER.orEmpty(),
            deviceModel = Build.MODEL.orEmpty(),
        )
    }

    private companion object {
        val headsetTypes = setOf(
            AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_BLE_HEADSET,
        )
    }
}
