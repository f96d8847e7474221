/*
 * Carries one immutable snapshot of the device's state as plain values. Every field has a neutral
 * default, so a snapshot can be built from only the readings at hand. The fraction properties
 * scale the percent levels down to 0..1.
 */
package com.my.amali.data.model

/**
 * A snapshot of the device: DeviceStatusMonitor fills the readings it takes, DeviceHub adds the rest
 * for the status tool. Levels are percents.
 */
data class DeviceStatus(
    val batteryLevel: Int = 0,
    val isCharging: Boolean = false,
    val internetAvailable: Boolean = false,
    val wifiEnabled: Boolean = false,
    val bluetoothEnabled: Boolean = false,
    val locationEnabled: Boolean = false,
    val isBrightnessAuto: Boolean = false,
    val volumeLevel: Int = 0,
    val brightnessPercent: Int = 0,
    val currentTime: String = "",
    val currentDate: String = "",
    val weekday: String = "",
    val flashlightOn: Boolean = false,
    val powerSaveMode: Boolean = false,
    val batteryTemperatureC: Double = 0.0,
    val batteryHealth: String = "unknown",
    val isDeviceLocked: Boolean = false,
    val audioMode: String = "normal",
    val isMuted: Boolean = false,
    val isDnd: Boolean = false,
    val isInCall: Boolean = false,
    val isHeadsetConnected: Boolean = false,
    val alarmsCount: Int = 0,
    val wifiAccess: ControlAccessLevel = ControlAccessLevel.SCREEN,
    val bluetoothAccess: ControlAccessLevel = ControlAccessLevel.SCREEN,
    val brightnessAccess: ControlAccessLevel = ControlAccessLevel.SCREEN,
    val flashlightAccess: ControlAccessLevel = ControlAccessLevel.SCREEN,
    val volumeAccess: ControlAccessLevel = ControlAccessLevel.SCREEN,
    val hasContactsPermission: Boolean = false,
    val hasNotificationPermission: Boolean = false,
    val hasMicrophonePermission: Boolean = false,
    val hasCameraPermission: Boolean = false,
    val hasPhonePermission: Boolean = false,
    val hasSmsPermission: Boolean = false,
    val canWriteSettings: Boolean = false,
    val hasAccessibilityService: Boolean = false,
    val hasCamera: Boolean = false,
    val hasFlashlight: Boolean = false,
    val hasTelephony: Boolean = false,
    val sdkVersion: Int = 0,
    val androidVersion: String = "",
    val deviceManufacturer: String = "",
    val deviceModel: String = "",
) {
    // Divides by 100f, so 75 gives 0.75; nothing clamps the value, so 120 would give 1.2.
    val brightnessFraction: Float get() = brightnessPercent / 100f
    // Uses the same scaling for volume: 40 gives 0.4, and the default 0 gives 0.
    val volumeFraction: Float get() = volumeLevel / 100f

    // Holds one shared instance with all defaults: battery 0, every permission false and every
    // access level SCREEN. Because this is a data class, any status built with only default values
    // equals it.
    companion object {
        /** Nothing read yet. */
        val offline = DeviceStatus()
    }
}
