/*
 * Launches a LaunchBody coroutine in the captured scope when invoked, passing it the monitor and
 * both state delegates; the kind byte only selects the LaunchBody variant.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAction(
    private val `$$this$SideEffect`: CoroutineScope,
    private val `$monitor`: DeviceStatusMonitor,
    private val `$visible$delegate`: MutableState<*>,
    private val `$didCancel$delegate`: MutableState<*>,
    private val `$kind`: Byte
) : Action {
    override operator fun invoke() {
        when (`$kind`.toInt()) {
            // Any kind other than 0 maps to variant 1.
            0 -> `$$this$SideEffect`.launch(block = LaunchBody(`$monitor`, `$visible$delegate`, `$didCancel$delegate`, 0))
            else -> `$$this$SideEffect`.launch(block = LaunchBody(`$monitor`, `$visible$delegate`, `$didCancel$delegate`, 1))
        }
    }
}
