package unnamed

import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState
import com.my.amali.data.ai.DEVICE_ACTION_UNAVAILABLE
import com.my.amali.data.ai.DeviceHub
import kotlinx.coroutines.CoroutineScope

/** The device page's name for the monitor that reads and switches the device. */
typealias DeviceController = DeviceStatusMonitor

/** The Bluetooth switch of the device page: the monitor's best-effort toggle. */
class BluetoothToggleAction(
    private val monitor: DeviceStatusMonitor,
    private val enable: Boolean,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = monitor.setBluetoothEnabledBestEffort(enable)
}

/** The text a device action leaves on the page: its note or error (the generic reason for a blank one), none for a direct switch. */
object ResultTextMapper {
    fun toText(result: Any?): String? = when (result) {
        is WifiPanelResult -> result.note
        is SuccessResult -> result.note
        is ErrorResult -> result.message.ifBlank { DEVICE_ACTION_UNAVAILABLE }
        else -> null
    }
}

/** The flashlight switch of the device page: the torch, then its state or the failure text. */
class DeviceStatusRefresh(
    private val monitor: DeviceStatusMonitor,
    private val enabled: Boolean,
    private val flashlightState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        val result = DeviceHub(monitor.context, monitor).setFlashlight(enabled)
        if (result is ErrorResult) {
            messageState.value = ResultTextMapper.toText(result)
        } else {
            flashlightState.value = enabled
        }
    }
}

/** Opens the location settings (kind 1) or the app's notification settings (kind 2). */
class LocationToggleCallback(private val monitor: DeviceStatusMonitor, private val kind: Byte) : ActionCallback {
    override fun invoke() {
        if (kind.toInt() == 1) {
            monitor.tryStartActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else {
            monitor.openNotificationSettings()
        }
    }
}
