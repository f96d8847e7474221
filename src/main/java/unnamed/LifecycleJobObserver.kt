/*
 * Ties a coroutine to the span between two lifecycle events. The start event launches a block over
 * the shared mutex and action and stores its job in jobHolder. The stop event cancels that job and
 * clears it. ON_DESTROY resumes the waiting continuation.
 */
package unnamed

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class LifecycleJobObserver(
    private val startEvent: LifecycleEvent,
    private val jobHolder: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val stopEvent: LifecycleEvent,
    private val continuation: CancellableContinuation<Unit>,
    private val mutex: Mutex,
    private val action: ToggleAction,
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: LifecycleEvent) {
        if (event == startEvent) {
            val block = SeekAnimationLambda(mutex, action, null)
            jobHolder.value = scope.launch(block = block)
            // Returning here keeps a start event from also matching the stop or destroy checks.
            return
        }
        if (event == stopEvent) {
            jobHolder.value?.cancel()
            jobHolder.value = null
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            continuation.resumeWith(Result.success(Unit))
        }
    }
}
