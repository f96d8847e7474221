/*
 * Builds a full device snapshot for the assistant as one flat JSON-style outcome. A fresh status
 * is pulled from the hub, then most of its fields are copied under snake_case keys. Volume steps,
 * auto-brightness and battery-optimization state come from separate hub calls. Per-feature access
 * levels are emitted as lowercase enum names, and a fixed note tells the model how to phrase
 * toggles that need user action.
 */
package com.my.amali.data.ai

/** Полный срез состояния устройства. */
class GetDeviceStatusHandler(private val tools: AmaliaTools) : ToolHandler {
    override suspend fun invoke(args: ToolArguments): ToolOutcome {
        // The status is refreshed on every call rather than cached. The extra hub queries below
        // run after it, so they are not part of that snapshot.
        val status = tools.hub.refreshStatus()
        // "device" joins the manufacturer and model and trims the result, so a blank model leaves
        // just the manufacturer. Each *_control_level is the enum constant name in lowercase,
        // which matches the 'panel' and 'screen' values that control_note refers to.
        return ToolOutcome.json(
            "time" to status.currentTime,
            "date" to status.currentDate,
            "weekday" to status.weekday,
            "wifi" to status.wifiEnabled,
            "bluetooth" to status.bluetoothEnabled,
            "brightness_percent" to status.brightnessPercent,
            "volume_percent" to status.volumeLevel,
            "flashlight" to status.flashlightOn,
            "battery_percent" to status.batteryLevel,
            "is_charging" to status.isCharging,
            "power_save_mode" to status.powerSaveMode,
            "battery_temperature_c" to status.batteryTemperatureC,
            "battery_health" to status.batteryHealth,
            "locked" to status.isDeviceLocked,
            "ringer_mode" to status.audioMode,
            "muted" to status.isMuted,
            "dnd" to status.isDnd,
            "in_call" to status.isInCall,
            "headset_connected" to status.isHeadsetConnected,
            "alarms_count" to status.alarmsCount,
            "internet_available" to status.internetAvailable,
            "wifi_control_level" to status.wifiAccess.name.lowercase(),
            "bluetooth_control_level" to status.bluetoothAccess.name.lowercase(),
            "brightness_control_level" to status.brightnessAccess.name.lowercase(),
            "flashlight_control_level" to status.flashlightAccess.name.lowercase(),
            "volume_control_level" to status.volumeAccess.name.lowercase(),
            "volume_max_steps" to tools.hub.getMaxVolume(),
            "location" to status.locationEnabled,
            "contacts_permission" to status.hasContactsPermission,
            "notifications_permission" to status.hasNotificationPermission,
            "microphone_permission" to status.hasMicrophonePermission,
            "camera_permission" to status.hasCameraPermission,
            "phone_permission" to status.hasPhonePermission,
            "sms_permission" to status.hasSmsPermission,
            "write_settings_permission" to status.canWriteSettings,
            "accessibility_service" to status.hasAccessibilityService,
            "has_camera" to status.hasCamera,
            "has_flashlight" to status.hasFlashlight,
            "has_telephony" to status.hasTelephony,
            "android_sdk" to status.sdkVersion,
            "android_version" to status.androidVersion,
            "device" to "${status.deviceManufacturer} ${status.deviceModel}".trim(),
            "auto_brightness" to tools.hub.isAutoBrightnessEnabled(),
            "battery_optimization_ignored" to tools.hub.isIgnoringBatteryOptimizations(),
            "control_note" to "если *_control_level = 'panel' или 'screen', переключение требует действия пользователя в системном окне — так и скажи, не утверждай, что выключила.",
        )
    }
}
