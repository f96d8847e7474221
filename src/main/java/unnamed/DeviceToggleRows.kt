package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope

/** The Wi-Fi, Bluetooth, flashlight, location and notification rows of the device page. */
@Composable
fun DeviceToggleRows(
    label: String,
    text: String,
    secondText: String,
    scope: CoroutineScope,
    controller: DeviceController,
    status: MutableState<*>,
    error: MutableState<*>,
    toggleState: MutableState<*>,
) {
    DeviceControlContent(label, text, secondText, scope, controller, status, error, toggleState).invoke(currentComposer, 0)
}
