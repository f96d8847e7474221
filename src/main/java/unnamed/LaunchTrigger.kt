/*
 * Turns a Boolean callback value into a coroutine on the given scope. Modes 0 and 1 launch a
 * DeviceStatusLoader that carries that mode, and any other mode launches a DeviceStatusRefresh;
 * each gets the monitor, the flag and both states.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchTrigger(
    private val mode: Byte,
    private val scope: CoroutineScope,
    private val target: DeviceStatusMonitor,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
) : (Any?) -> Any?, ValueCallback {
    /** The form the device page calls: the mode comes last. */
    constructor(scope: CoroutineScope, target: DeviceStatusMonitor, stateA: MutableState<Any?>, stateB: MutableState<Any?>, mode: Byte) :
        this(mode, scope, target, stateA, stateB)

    override fun invoke(value: Any?): Any? {
        // A null or non-Boolean value makes this cast throw before anything is launched.
        val enabled = value as Boolean
        when (mode.toInt()) {
            // launch returns at once, so invoke does not wait for the loader to finish.
            0 -> scope.launch {
                DeviceStatusLoader(target, enabled, stateA, stateB, 0).invoke()
            }
            1 -> scope.launch {
                DeviceStatusLoader(target, enabled, stateA, stateB, 1).invoke()
            }
            else -> scope.launch {
                DeviceStatusRefresh(target, enabled, stateA, stateB).invoke()
            }
        }
        // Returns Unit in every mode, since the work is only started here.
        return Unit
    }
}
