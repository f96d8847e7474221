package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

/**
* Two suspend blocks. Kind 0 repeats collecting a flow into a produced state while the
* lifecycle is at least the given state. The other kind prepares the two top back-stack
* entries for a transition, follows the received flow and pops the top entry once the
* flow completes.
*/
internal class LifecycleCollectAction(
    private val kind: Byte,
    private val owner: Any?,
    private val state: Any?,
    private val extra: Any?,
    private val source: Any?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) = when (kind) {
        0.toByte() -> invokeRepeat(receiver)
        else -> invokeCollect(receiver)
    }

    private suspend fun invokeRepeat(receiver: Any?) {
        val scope = receiver as ProduceStateScope<Any?>
        val lifecycle = owner as Lifecycle
        val minState = state as Lifecycle.State
        val block = ToggleAction(
            extra as CoroutineContext,
            source as Flow<*>,
            scope,
            null
        )

        // This is checked before the destroyed check, so INITIALIZED fails even on a destroyed
        // lifecycle.
        if (minState === Lifecycle.State.INITIALIZED) {
            NavLog.throwIllegalArgument("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
        }
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
            // A destroyed lifecycle never starts again, so there is nothing to run.
        } else {
            coroutineScope(LoaderSuspendLambda(lifecycle, minState, block, null))
        }
    }

    private suspend fun invokeCollect(receiver: Any?) {
        val nav = owner as ComposableNavigator
        val stack = state as State<List<NavBackStackEntry>>
        val padding = extra as MutableFloatState
        val popUpHandler = source as MutableState<Boolean>
        var destination: NavBackStackEntry? = null
        // With zero or one entry nothing is prepared, and the size checks below then skip the pop
        // and the flag reset.
        if (stack.value.size > 1) {
            padding.floatValue = 0f
            // The top entry is the one popped later, and the entry just under it is prepared as
            // well.
            destination = stack.value.last()
            nav.markTransitionComplete(destination)
            nav.markTransitionComplete(stack.value[stack.value.size - 2])
        }
        try {
            (receiver as Flow<*>).collect(
                CarouselScrollCollector(
                    stack,
                    popUpHandler,
                    padding
                )
            )
            // Checked again after collecting, because the stack may have changed while the flow
            // ran.
            if (stack.value.size > 1) {
                // The flag is cleared before popping, as on the cancellation path.
                popUpHandler.value = false
                nav.popBackStack(destination!!, false)
            }
        } catch (_: CancellationException) {
            // A cancelled flow only resets the flag; the entry stays on the stack.
            if (stack.value.size > 1) {
                popUpHandler.value = false
            }
        }
    }
}

/** navigation's failing argument check. */
private object NavLog {
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
