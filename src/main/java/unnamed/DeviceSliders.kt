package unnamed

import androidx.compose.runtime.MutableState
import com.my.amali.data.model.DeviceStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The brightness slider while it moves (kind 14): the shown level follows the finger. */
class ControllerStateAction(
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    private val status: MutableState<DeviceStatus>,
    @Suppress("UNUSED_PARAMETER") controller: DeviceController,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Float) -> Unit {
    override fun invoke(fraction: Float) {
        status.value = status.value.copy(brightnessPercent = (fraction * 100).toInt())
    }
}

/** The volume slider while it moves (kind 6). */
class StateUpdateAction(private val status: MutableState<DeviceStatus>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Float) -> Unit {
    override fun invoke(fraction: Float) {
        status.value = status.value.copy(volumeLevel = (fraction * 100).toInt())
    }
}

/**
 * A slider let go: kind 0 writes the shown brightness (BrightnessWriter, which needs WRITE_SETTINGS),
 * kind 1 the shown volume. The page then shows the device's state again.
 */
class DeviceSettingCommit(
    private val scope: CoroutineScope,
    private val controller: DeviceController,
    private val status: MutableState<DeviceStatus>,
    private val error: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val shown = status.value
        scope.launch {
            if (kind == 0) {
                val written = BrightnessWriter(controller, shown.brightnessPercent * 255 / 100).write(this)
                error.value = if (written) null else controller.context.getString(com.my.amali.R.string.permission_write_settings_rationale)
            } else {
                controller.setVolume(shown.volumeLevel)
            }
            status.value = controller.refreshStatus()
        }
    }
}
