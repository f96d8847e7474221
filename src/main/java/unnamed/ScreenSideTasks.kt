package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The merged helpers under the names FetchApiKeyCoroutine gives them. */
typealias ErrorLog = ModeAdapter
typealias ResultUtils = ResultHelper
typealias BiValueCallback = TwoArgFunction

/**
 * repeatOnLifecycle's block on the main dispatcher (LoaderSuspendLambda tag 1): it runs [block] each time [host]
 * reaches [state] and cancels it when it falls below, which the public repeatOnLifecycle does.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun MainDispatchRunnable(host: Lifecycle, state: Lifecycle.State, scope: CoroutineScope, block: Any?, completion: Any?): suspend CoroutineScope.() -> Unit =
    { host.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit) }

/** The preferences edit of LoaderSuspendLambda's tag 2: the three custom-endpoint values written by PreferenceUpdateLambda. */
@Suppress("UNCHECKED_CAST")
internal suspend fun AndroidUtils.Companion.editPreferences(store: DataStore<Preferences>, transform: PreferenceUpdateLambda): Preferences =
    store.edit(transform as suspend (MutablePreferences) -> Unit)

/** SuspendWorkLambda kind 0's block: the brightness written by [BrightnessWriter] in the scope it runs in. */
@Suppress("UNUSED_PARAMETER")
fun BrightnessWriter(controller: DeviceStatusMonitor, brightness: Int, completion: Any?): suspend CoroutineScope.() -> Boolean =
    { BrightnessWriter(controller, brightness).write(this) }

/** setVolume entered with the caller's continuation (SuspendWorkLambda kind 1), which it resumes when done. */
fun DeviceStatusMonitor.setVolume(targetPercent: Int, completion: Continuation<Any?>): Any? =
    suspend { setVolume(targetPercent) }.startCoroutineUninterceptedOrReturn(completion)

/** SuspendWorkLambda kind 2's edit: the retention days, normalized and stored. */
@Suppress("UNUSED_PARAMETER")
internal fun RetentionSettingAction(retention: Int, completion: Any?) = RetentionSettingAction(retention)

/**
 * One step of the nav host's settle after a cancelled back gesture (ComposeContentLambda kind 5): the transition
 * seeks to [progress], and at 0 it snaps back to [entry].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SeekTransitionJob(progress: Float, state: SeekableTransitionState<*>, entry: NavBackStackEntry, completion: Any?): suspend CoroutineScope.() -> Unit = {
    val seekable = state as SeekableTransitionState<Any?>
    if (progress > 0f) seekable.seekTo(progress)
    if (progress == 0f) seekable.snapTo(entry)
}
