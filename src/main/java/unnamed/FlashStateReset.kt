package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 플래시 상태를 켠 뒤 6초 후 다시 끄는 작업.
 *
 * @param kind 0 = 켜고 6초 후 끄기, 그 외 = 이미 켜져 있을 때만 6초 후 끄기
 */
class FlashStateReset(
    private val state: MutableState<Boolean>,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                // flashOverlay = true → 지연 → flashOverlay = false
                state.value = true
                // If cancelled during this wait, the state stays true.
                delay(6_000)
                state.value = false
            }
            else -> {
                // 안전 가드 — 이미 false면 즉시 종료.
                // Already off, so there is nothing to reset and no wait.
                if (!state.value) return
                delay(6_000)
                // Set to false after the wait whatever was written meanwhile.
                state.value = false
            }
        }
    }
}
