package com.my.amali.data.model

// Device features the app can access
enum class DeviceFeature {
    /**
     * Renaming or reordering constants changes their name() and ordinal() values.
     */
    WIFI, BLUETOOTH, BRIGHTNESS, VOLUME, FLASHLIGHT, LOCATION, CONTACTS, NOTIFICATIONS
}
