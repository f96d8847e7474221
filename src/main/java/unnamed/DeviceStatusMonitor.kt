/*
 * Reads device state through Android system services (battery, network, radios, location, volume,
 * brightness, notification permission) and changes a few of them: volume, brightness and settings
 * screens. refreshStatus runs computeStatus on Dispatchers.Default and stores the snapshot in
 * mutableStatus, which status and current expose read-only. Most reads are wrapped in runCatching,
 * so a thrown exception becomes a fallback such as false or 0. resolveFeatureMode decides per
 * feature whether the app changes a setting itself, through a system panel, or by sending the user
 * to a screen. tryStartActivity is the shared launcher behind every settings-opening method.
 */
package unnamed

import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.my.amali.data.model.DeviceFeature
import com.my.amali.data.model.DeviceStatus
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class DeviceStatusMonitor(context: Context) {
    /**
     * The given context is kept as is; the managers below come from its applicationContext, while
     * location, battery and activity launches use this context directly.
     */
    val context = context

    /**
     * The as? cast leaves a manager null when the service is absent, and each caller then treats
     * null as off, zero or a fallback value.
     */
    val wifiManager =
        this.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager

    val bluetoothManager =
        this.context.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager

    private val audioManager =
        this.context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    private val notificationManager =
        this.context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    private val powerManager =
        this.context.applicationContext.getSystemService(Context.POWER_SERVICE) as? PowerManager

    private val connectivityManager =
        this.context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private val cameraManager =
        this.context.applicationContext.getSystemService(Context.CAMERA_SERVICE) as? CameraManager

    /**
     * Holds DeviceStatus.offline until refreshStatus first publishes a computed status.
     */
    private val mutableStatus = MutableStateFlow(DeviceStatus.offline)

    val status: StateFlow<DeviceStatus> = this.mutableStatus.asStateFlow()

    /** The last status read by [refreshStatus]. */
    val current: StateFlow<DeviceStatus> get() = this.status

    /**
     * Any exception from the permission check counts as not granted.
     */
    fun hasPermission(permission: String): Boolean = runCatching {
        ContextCompat.checkSelfPermission(this.context, permission) == PackageManager.PERMISSION_GRANTED
    }.getOrDefault(false)

    fun canModifySystemSettings(): Boolean =
        runCatching { Settings.System.canWrite(this.context) }.getOrDefault(false)

    /**
     * Below API 33 (TIRAMISU) only the system switch decides, since POST_NOTIFICATIONS is a
     * runtime permission only from that level; from 33 on, the switch and the permission must both
     * hold.
     */
    fun areNotificationsAllowed(): Boolean {
        val systemAreEnabled =
            runCatching { this.notificationManager?.areNotificationsEnabled() ?: false }
                .getOrDefault(false)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return systemAreEnabled
        }

        val hasPermission = this.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
        return hasPermission && systemAreEnabled
    }

    // Polls the adapter a few times until it reports the expected state.
    suspend fun awaitBluetoothState(expectedEnabled: Boolean): Boolean {
        // Up to 6 checks 250 ms apart, about 1.5 s of waiting in all. The method returns the
        // adapter's actual state rather than whether it matched, so a matched expectedEnabled of
        // false also returns false.
        repeat(6) {
            val currentState = runCatching {
                this.bluetoothManager?.adapter?.isEnabled == true
            }.getOrDefault(false)

            if (currentState == expectedEnabled) {
                return currentState
            }

            delay(250)
        }

        // One last read after the final wait; a missing manager or adapter reads as false.
        return runCatching {
            this.bluetoothManager?.adapter?.isEnabled == true
        }.getOrDefault(false)
    }

    /**
     * Falls back to 15 when the manager is missing or the call throws.
     */
    fun getMaxVolume(): Int =
        runCatching { this.audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 15 }
            .getOrDefault(15)

    fun getVolumePercent(): Int {
        val max = this.getMaxVolume()

        // Guards the division below against a zero or negative maximum.
        if (max <= 0) {
            return 0
        }

        val current = runCatching {
            this.audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        }.getOrDefault(0)

        // The percentage rounds down: a current of 7 with a max of 15 gives 700 / 15 = 46.
        return ((current.coerceAtLeast(0) * 100) / max).coerceIn(0, 100)
    }

    /**
     * From API 28 (P), LocationManager answers. A missing manager or a thrown exception yields
     * null and falls through to the older Secure LOCATION_MODE setting, where any mode other than
     * off counts as enabled.
     */
    fun isLocationEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val systemEnabled = runCatching {
                val locationManager =
                    this.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

                locationManager?.isLocationEnabled
            }.getOrNull()
            if (systemEnabled != null) {
                return systemEnabled
            }
        }

        @Suppress("DEPRECATION")
        return runCatching {
            Settings.Secure.getInt(
                this.context.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            ) != Settings.Secure.LOCATION_MODE_OFF
        }.getOrDefault(false)
    }

    /**
     * getInt without a default throws when the setting is absent, and runCatching turns that into
     * false.
     */
    fun isAutoBrightnessEnabled(): Boolean = runCatching {
        Settings.System.getInt(
            this.context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE
        ) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
    }.getOrDefault(false)

    fun isIgnoringBatteryOptimizations(): Boolean = runCatching {
        this.powerManager?.isIgnoringBatteryOptimizations(this.context.packageName) ?: false
    }.getOrDefault(false)

    /**
     * The level comes from BATTERY_PROPERTY_CAPACITY and the charging state from the sticky
     * ACTION_BATTERY_CHANGED broadcast. Registering a null receiver only returns that last
     * broadcast, and any failure gives (0, false).
     */
    private fun getBatteryStatus(): Pair<Int, Boolean> {
        return runCatching {
            val manager =
                this.context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            val levelFromManager =
                manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                    ?: 0
            val batteryIntent = this.context.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            val status =
                batteryIntent?.getIntExtra(
                    BatteryManager.EXTRA_STATUS,
                    -1
                )
                    ?: -1
            // STATUS_FULL counts as charging too, not only STATUS_CHARGING.
            val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL

            Pair(
                levelFromManager.coerceIn(0, 100),
                isCharging
            )
        }.getOrDefault(Pair(0, false))
    }

    fun openNotificationSettings() {
        val intent = android.content.Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(
            Settings.EXTRA_APP_PACKAGE,
            this.context.packageName
        )

        // The launch result is ignored, so a missing settings screen fails silently.
        this.tryStartActivity(intent)
    }

    fun requestIgnoreBatteryOptimizations() {
        val directRequestIntent =
            Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            ).setData(
                "package:${this.context.packageName}".toUri()
            )

        // This asks for the exemption for this package first. If nothing handles that intent or
        // the launch throws, it opens the general battery-optimization list instead.
        if (!this.tryStartActivity(directRequestIntent)) {
            this.tryStartActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen, and it is added to the
     * caller's intent itself. Returns false when no activity resolves or startActivity throws, and
     * true after a launch.
     */
    fun tryStartActivity(intent: Intent): Boolean = runCatching {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        if (intent.resolveActivity(this.context.packageManager) == null) {
            return@runCatching false
        }

        this.context.startActivity(intent)
        true
    }.getOrDefault(false)

    @Suppress("DEPRECATION")
    fun resolveFeatureMode(feature: DeviceFeature): ControlMode {
        return when (feature) {
            DeviceFeature.WIFI ->
                when {
                    // At API 32 (S_V2) or below with CHANGE_WIFI_STATE, the result is DIRECT.
                    // Otherwise API 29 (Q) and up gives PANEL, and older levels give SCREEN. For
                    // example, API 33 gives PANEL and API 28 without the permission gives SCREEN.
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2
                            && this.hasPermission(Manifest.permission.CHANGE_WIFI_STATE) ->
                        ControlMode.DIRECT

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> ControlMode.PANEL
                    else -> ControlMode.SCREEN
                }

            DeviceFeature.BLUETOOTH ->
                when {
                    // API 30 (R) and below gives DIRECT without any permission check; API 31 and
                    // above matches the Q test and gives PANEL.
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.R -> ControlMode.DIRECT
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> ControlMode.PANEL
                    else -> ControlMode.SCREEN
                }

            DeviceFeature.BRIGHTNESS ->
                when {
                    this.canModifySystemSettings() -> ControlMode.DIRECT
                    else -> ControlMode.SCREEN
                }

            DeviceFeature.VOLUME -> ControlMode.DIRECT
            DeviceFeature.FLASHLIGHT ->
                when {
                    // DIRECT needs at least one camera id; a missing camera manager gives SCREEN.
                    this.cameraManager?.cameraIdList?.isNotEmpty() == true -> ControlMode.DIRECT
                    else -> ControlMode.SCREEN
                }

            DeviceFeature.LOCATION -> ControlMode.SCREEN
            DeviceFeature.CONTACTS ->
                when {
                    this.hasPermission(Manifest.permission.READ_CONTACTS) -> ControlMode.DIRECT
                    else -> ControlMode.SCREEN
                }

            DeviceFeature.NOTIFICATIONS -> ControlMode.SCREEN
        }
    }

    fun openAppDetailsSettings(packageName: String) {
        // The package: URI opens the system details page for the package passed in, which need not
        // be this app.
        val intent = android.content.Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            "package:$packageName".toUri()
        )

        this.tryStartActivity(intent)
    }

    /**
     * Does nothing without an audio manager or a positive maximum, and any exception is swallowed,
     * so the caller gets no sign of failure.
     */
    suspend fun setVolume(targetPercent: Int): Unit = withContext(Dispatchers.Default) {
        runCatching {
            val manager = this@DeviceStatusMonitor.audioManager ?: return@runCatching
            val maxVolume = this@DeviceStatusMonitor.getMaxVolume()

            if (maxVolume <= 0) {
                return@runCatching
            }

            // Example: max 15 and target 50 give 750 / 100 = 7, rounded down. Flags 0 means no
            // volume UI is shown.
            val targetVolume =
                (maxVolume * targetPercent.coerceIn(0, 100)) / 100
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0)
        }
    }

    /**
     * Needs WRITE_SETTINGS access through canWrite, otherwise it returns without a change. Manual
     * mode is set first so the stored level is the one in effect.
     */
    suspend fun setBrightness(targetPercent: Int): Unit = withContext(Dispatchers.Default) {
        runCatching {
            if (!this@DeviceStatusMonitor.canModifySystemSettings()) {
                return@runCatching
            }

            val resolver = this@DeviceStatusMonitor.context.contentResolver
            Settings.System.putInt(
                resolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            )
            // Maps 0–100 to 0–255: a target of 50 stores 127.
            Settings.System.putInt(
                resolver,
                Settings.System.SCREEN_BRIGHTNESS,
                (targetPercent.coerceIn(0, 100) * 255) / 100
            )
        }
    }

    /**
     * The snapshot is published before it is returned, so collectors of status and the caller see
     * the same value.
     */
    suspend fun refreshStatus(): DeviceStatus = withContext(Dispatchers.Default) {
        this@DeviceStatusMonitor.computeStatus().also { this@DeviceStatusMonitor.mutableStatus.value = it }
    }

    private fun computeStatus(): DeviceStatus {
        val battery = this.getBatteryStatus()
        // Scales 0–255 down to a rounded-down percent, and a missing setting reads as 0. A set
        // value of 50 stores 127, which reads back as 12700 / 255 = 49.
        val brightness = runCatching {
            Settings.System.getInt(
                this.context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                0
            ) * 100 / 255
        }.getOrDefault(0).coerceIn(0, 100)
        val isAutoBrightness = this.isAutoBrightnessEnabled()

        // A missing manager and a thrown exception both read as false.
        val isWifiEnabled =
            runCatching { this.wifiManager?.isWifiEnabled }.getOrNull() ?: false

        val isBluetoothEnabled = runCatching { this.bluetoothManager?.adapter?.isEnabled }.getOrNull()
            ?: false

        return DeviceStatus(
            batteryLevel = battery.first,
            isCharging = battery.second,
            internetAvailable = this.hasRealNetwork(),
            wifiEnabled = isWifiEnabled,
            bluetoothEnabled = isBluetoothEnabled,
            locationEnabled = this.isLocationEnabled(),
            isBrightnessAuto = isAutoBrightness,
            volumeLevel = this.getVolumePercent(),
            brightnessPercent = brightness,
            wifiAccess = this.resolveFeatureMode(DeviceFeature.WIFI),
            bluetoothAccess = this.resolveFeatureMode(DeviceFeature.BLUETOOTH),
            hasNotificationPermission = this.areNotificationsAllowed()
        )
    }

    @Suppress("DEPRECATION")
    private fun hasRealNetwork(): Boolean {
        val manager = this.connectivityManager ?: return false

        manager.activeNetwork?.let { activeNetwork ->
            val caps = manager.getNetworkCapabilities(activeNetwork)
            if (caps != null) {
                val transportAllowed =
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)

                if (
                    transportAllowed &&
                    caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ) {
                    return true
                }
            }
        }

        return runCatching {
            manager.allNetworks.any { network ->
                val caps = manager.getNetworkCapabilities(network) ?: return@any false

                (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) &&
                        caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }.getOrDefault(false)
    }

    companion object {
        /**
         * Maps Calendar day constants to Russian weekday names; linkedMapOf keeps the
         * Sunday-to-Saturday insertion order when iterated.
         */
        val weekdayNames = linkedMapOf(
            Calendar.SUNDAY to "воскресенье",
            Calendar.MONDAY to "понедельник",
            Calendar.TUESDAY to "вторник",
            Calendar.WEDNESDAY to "среда",
            Calendar.THURSDAY to "четверг",
            Calendar.FRIDAY to "пятница",
            Calendar.SATURDAY to "суббота"
        )
    }
}
