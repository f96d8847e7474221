package unnamed

import com.my.amali.domain.entity.VoiceState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * ChatViewModel 에서 실행하는 코루틴 작업.
 */
class SuggestionTask(
    private val viewModel: ChatViewModel,
    // 0: 12초 후 음성 상태가 Idle 이면 제안 목록 비우기, 그 외: 제안 새로고침
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                // The state reference is taken before the wait and read again afterwards, so a
                // voice state change during the 12 seconds keeps the suggestions.
                viewModel.uiState.let { ref ->
                    delay(12_000)
                    if (ref.value.voiceState == VoiceState.Idle) {
                        ref.update { it.copy(suggestions = emptyList()) }
                    }
                }
            }
            else -> {
                // Any kind other than 0 refreshes at once, with no delay.
                viewModel.refreshSuggestions()
            }
        }
    }
}
