/*
 * Bridges back-gesture callbacks to a coroutine. Each gesture gets a fresh channel plus a job
 * running ViewModelActionLambda, progress events feed the channel, completion closes it, and
 * cancellation tears both down.
 */
package unnamed

import androidx.activity.BackEventCompat
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ChannelBackHandler(
    val scope: CoroutineScope,
    callback: OnBackCallback,
) : BackHandlerBase(callback) {
    var channel: Channel<Any?>? = null
    var job: Job? = null
    var pending: Boolean = false
    var action: suspend (Any?) -> Unit = {}

    override fun onBackCancelled() {
        channel?.cancel(CancellationException("onBack cancelled"))
        job?.cancel()
        channel = null
        job = null
        pending = false
    }

    override fun onBackCompleted() {
        // A channel that onBackStarted did not open is discarded before completing.
        if (channel != null && !pending) {
            onBackCancelled()
        }
        // A completion without a start still launches the action, with a channel that is closed
        // right away, so the action sees no progress events.
        if (channel == null) {
            pending = false
            channel = Channel(-2, BufferOverflow.SUSPEND)
            job = scope.launch(block = ViewModelActionLambda(this))
        }
        channel?.close()
        pending = false
    }

    override fun onBackProgressed(event: BackEventCompat) {
        // Does nothing when there is no channel; trySend never suspends, so a full or closed
        // channel drops the event.
        channel?.trySend(event)
    }

    override fun onBackStarted() {
        onBackCancelled()
        if (super.isEnabled) {
            pending = true
            channel = Channel(-2, BufferOverflow.SUSPEND)
            job = scope.launch(block = ViewModelActionLambda(this))
        }
    }

    fun setEnabledState(enabled: Boolean) {
        if (!enabled && super.isEnabled) {
            val currentJob = job
            if (currentJob != null && !currentJob.isActive) {
                onBackCancelled()
            }
        }
        mode.setEnabled(enabled)
        callback.setEnabledState(enabled)
    }
}
