/*
 * Runs WifiToggleAction when kind is 0 and BluetoothToggleAction for any other kind, each on the
 * default dispatcher. It then publishes the result as text and a refreshed device status to two
 * Compose states.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.my.amali.data.model.DeviceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeviceStatusLoader(
    private val repository: DeviceStatusMonitor,
    private val refresh: Boolean,
    private val loadingState: MutableState<in String?>,
    private val statusState: MutableState<in DeviceStatus>,
    private val kind: Byte
    ) {
    suspend operator fun invoke() {
        val result = if (kind == 0.toByte()) {
            withContext(Dispatchers.Default, WifiToggleAction(repository, refresh))
        } else {
            withContext(Dispatchers.Default, BluetoothToggleAction(repository, refresh, null))
        }
        // This is set only after the action returns, and before the status refresh, which runs
        // back on the caller's context.
        loadingState.value = ResultTextMapper.toText(result)
        statusState.value = repository.refreshStatus()
    }
}
