/*
 * Wraps three unrelated suspend jobs in one function object. The constructor used sets a private
 * tag, and invoke switches on that tag. The shared fields first, second and third hold different
 * types for each job, and invoke casts them back. The jobs are: reloading device status and
 * maximum volume into Compose state, running a MainDispatchRunnable on the main dispatcher, and
 * writing three strings to the settings preferences.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import com.my.amali.data.model.DeviceStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoaderSuspendLambda private constructor(
    private val tag: Byte,
    var narrativeEntries: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Uses tag 2; the view model goes into narrativeEntries.
     */
    constructor(viewModel: SettingsViewModel, first: String, second: String, third: String) :
        this(2, viewModel, first, second, third)

    /**
     * Uses tag 1, with the lifecycle in first, the state in second and the toggle in third. The
     * completion argument is dropped.
     */
    constructor(host: Lifecycle, action: Lifecycle.State, toggle: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(1, null, host, action, toggle)

    /**
     * Uses tag 0. The status goes in first and the controller in second, which is not the order of
     * the parameters; invoke reads them with that swap.
     */
    constructor(controller: DeviceController, status: MutableState<DeviceStatus?>, maxVolume: MutableIntState) :
        this(0, null, status, controller, maxVolume)

    override suspend fun invoke(scope: CoroutineScope) {
        when (tag.toInt()) {
            0 -> {
                // Reload the device status, then the maximum volume
                val controller = second as DeviceController
                val settings = first as MutableState<DeviceStatus?>
                // The status is published before getMaxVolume is called, so observers can see the
                // new status while the volume is still the old one.
                settings.value = controller.refreshStatus()
                (third as MutableIntState).intValue = controller.getMaxVolume()
                return Unit
            }
            1 -> {
                // Run the block on the main thread
                val mainDispatcher = Dispatchers.Main.immediate
                val block = MainDispatchRunnable(
                    first as Lifecycle,
                    second as Lifecycle.State,
                    scope,
                    third,
                    null
                )
                // withContext suspends the caller until the runnable finishes. Main.immediate
                // skips re-dispatching when the caller is already on the main thread.
                withContext(mainDispatcher, block)
                return Unit
            }
            else -> {
                // Store the three values in the settings preferences
                val viewModel = narrativeEntries as SettingsViewModel
                // This branch runs for every tag other than 0 and 1.
                AndroidUtils.editPreferences(viewModel.repository.dataStore, PreferenceUpdateLambda(first as String, second as String, third as String, null))
                return Unit
            }
        }
    }
}
