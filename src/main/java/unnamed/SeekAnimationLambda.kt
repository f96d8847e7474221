/*
 * Provides a suspend body with two modes, chosen by the constructor used. The navigation mode
 * settles a seekable transition: it animates to a new target, or, when the target is already
 * current, animates the fraction back to zero over a time scaled by that fraction. The mutex mode
 * runs a ToggleAction body in a child scope while holding the lock, so callers sharing that mutex
 * run one at a time.
 */
package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import androidx.navigation.NavBackStackEntry as BackStackState
import kotlin.coroutines.Continuation

class SeekAnimationLambda private constructor(
    private val `$kind`: Byte,
    private val `$state`: SeekableTransitionState<BackStackState>?,
    private val `$target`: Any?,
    private val `$transition`: Any?
) : suspend (CoroutineScope) -> Unit {
    constructor(
        state: SeekableTransitionState<BackStackState>,
        target: BackStackState,
        transition: Transition<*>
    ) : this(0, state, target, transition)

    /**
     * Reuses the target and transition slots for the mutex and item and leaves the state null.
     */
    constructor(mutex: Mutex, pendingItem: ToggleAction) : this(1, null, mutex, pendingItem)

    /** The same, as repeatOnLifecycle's observer makes it (the completion is the coroutine's own). */
    constructor(mutex: Mutex, pendingItem: ToggleAction, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(mutex, pendingItem)

    override suspend fun invoke(p1: CoroutineScope) {
        when (`$kind`.toInt()) {
            0 -> {
                val target = `$target` as BackStackState
                val state = `$state`!!
                if (state.currentState != target) {
                    state.animateTo(target)
                } else {
                    val duration = (`$transition` as Transition<*>).totalDurationNanos / 1_000_000L
                    val fraction = state.fraction
                    // For example, fraction 0.5 of a 300 ms transition gives a 150 ms tween from
                    // 0.5 to 0.
                    val spec: TweenSpec<Float> = tween(durationMillis = state.fraction.times(duration).toInt())
                    animate(fraction, 0f, 0f, spec, ComposeContentLambda(p1, state, target, 5) as (Float, Float) -> Unit)
                }
            }
            else -> {
                val mutex = `$target` as Mutex
                val pendingItem = `$transition` as ToggleAction
                mutex.lock()
                try {
                    coroutineScope(SuspendCaseLambda(pendingItem, 2))
                } finally {
                    // Unlocking in finally frees the mutex even if the body throws or is
                    // cancelled.
                    mutex.unlock()
                }
            }
        }
    }
}
