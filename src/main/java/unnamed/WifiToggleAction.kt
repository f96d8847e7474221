/*
 * Switches Wi-Fi toward the requested state directly where allowed, otherwise opens a system panel
 * or the Wi-Fi settings screen. It returns a WifiPanelResult naming the route taken.
 */
package unnamed

import android.content.Intent
import android.os.Build
import kotlinx.coroutines.CoroutineScope

class WifiToggleAction(private val host: DeviceStatusMonitor, private val enable: Boolean) :
    suspend (CoroutineScope) -> Any {
    private var wifiSet: Boolean = false
    private var started: Boolean = false
    private lateinit var scope: CoroutineScope
    override suspend operator fun invoke(scope: CoroutineScope): Any {
        this.scope = scope
        val companion = DeviceStatusMonitor.Companion
        // Direct switching is only possible up to API 32
        if (Build.VERSION.SDK_INT <= 32 && host.hasPermission("android.permission.CHANGE_WIFI_STATE")) {
            // Any exception or a missing manager counts as false, so a failed toggle falls through
            // to the panel or screen path.
            val toggled = runCatching {
                val manager = host.wifiManager
                manager?.setWifiEnabled(enable) ?: false
            }.getOrDefault(false)
            this.wifiSet = toggled
            this.started = true
            val wifiEnabled = host.refreshStatus().wifiEnabled
            // Direct is reported if the refreshed state matches or the call succeeded, and it
            // carries the refreshed state rather than the request.
            if (wifiEnabled == enable || toggled) {
                return WifiPanelResult(ControlMode.DIRECT, wifiEnabled, null)
            }
        }
        val sdk = Build.VERSION.SDK_INT
        // True when either panel opens; the Wi-Fi panel is only tried if the connectivity panel
        // fails.
        if (sdk >= 29 && !(!host.tryStartActivity(Intent("android.settings.panel.action.INTERNET_CONNECTIVITY")) && !host.tryStartActivity(
                Intent("android.settings.panel.action.WIFI")
            ))
        ) {
            return WifiPanelResult(
                ControlMode.PANEL,
                enable,
                "Открыла панель сети — нажми плитку Wi-Fi, и я это запомню."
            )
        }
        host.tryStartActivity(Intent("android.settings.WIFI_SETTINGS"))
        return WifiPanelResult(
            ControlMode.SCREEN,
            enable,
            "Открыла настройки Wi-Fi: на этой версии Android система разрешает менять Wi-Fi только вручную."
        )
    }

}
