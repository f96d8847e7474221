package unnamed

import android.Manifest
import android.os.Build

/** A runtime permission the permissions page offers, with the first API level that has it. */
enum class PermissionType(val permission: String?, private val minSdk: Int) {
    MICROPHONE(Manifest.permission.RECORD_AUDIO, 1),
    NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS, Build.VERSION_CODES.TIRAMISU),
    LOCATION_FOREGROUND(Manifest.permission.ACCESS_FINE_LOCATION, 1),
    LOCATION_BACKGROUND(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Build.VERSION_CODES.Q),
    CONTACTS(Manifest.permission.READ_CONTACTS, 1),
    BLUETOOTH_SCAN(Manifest.permission.BLUETOOTH_SCAN, Build.VERSION_CODES.S),
    CAMERA(Manifest.permission.CAMERA, 1),
    PHONE_STATE_READ(Manifest.permission.READ_PHONE_STATE, 1),
    MEDIA_AUDIO(Manifest.permission.READ_MEDIA_AUDIO, Build.VERSION_CODES.TIRAMISU),
    MEDIA_IMAGES(Manifest.permission.READ_MEDIA_IMAGES, Build.VERSION_CODES.TIRAMISU),
    MEDIA_VIDEO(Manifest.permission.READ_MEDIA_VIDEO, Build.VERSION_CODES.TIRAMISU);

    companion object {
        /** The types this Android version asks for at run time, in declaration order. */
        fun requiredForCurrentDevice(): List<PermissionType> = entries.filter { Build.VERSION.SDK_INT >= it.minSdk }
    }
}
