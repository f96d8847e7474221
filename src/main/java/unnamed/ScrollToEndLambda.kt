/*
 * Jumps the scroll position to its maximum, without animation, when scrollToEnd is set or
 * threshold is below 1.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

class ScrollToEndLambda(
    val scrollToEnd: Boolean,
    val threshold: Float,
    val scrollState: ScrollState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (scrollToEnd || threshold < 1f) {
            scrollState.scrollTo(scrollState.maxValue)
        }
    }
}
