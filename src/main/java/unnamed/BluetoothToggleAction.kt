/*
 * Switches Bluetooth on or off on the main thread. Up to API 30 it calls the adapter's enable or
 * disable and then waits through awaitBluetoothState for the outcome. On newer versions, or when
 * that call is impossible, it opens the Bluetooth settings screen and reports the requested state
 * in SCREEN mode.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeviceStatusMonitor.setBluetoothEnabledBestEffort(
    enable: Boolean,
): Any = withContext(Dispatchers.Main) {
    // The adapter is switched directly only up to API 30; later the Bluetooth settings screen is opened instead.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
        val adapter = runCatching {
            @Suppress("DEPRECATION")
            bluetoothManager?.adapter
        }.getOrNull()
        // attempted is false when there is no adapter or either step throws, so the code falls
        // through to the settings screen.
        val attempted = runCatching {
            if (adapter == null) return@runCatching false
            @Suppress("DEPRECATION")
            if (enable) adapter.enable() else adapter.disable()
            true
        }.getOrDefault(false)
        if (attempted) {
            return@withContext awaitBluetoothState(enable).let {
                WifiPanelResult(ControlMode.DIRECT, it, null)
            }
        }
    }
    tryStartActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    ControlResult(
        mode = ControlMode.SCREEN,
        enabled = enable,
        detail = "Открыла настройки Bluetooth: с Android 12 менять его можно только там.",
    )
}
