/*
 * On long press, starts a SuspendTask in the background scope with the clipboard and the message
 * row, then plays long-press haptic feedback at once, because launch returns without waiting for
 * the task.
 */
package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LongPressHandler(val backgroundScope: CoroutineScope, val haptic: HapticFeedback, val clipboard: Clipboard, val row: ChatMessageHolder) : () -> Unit {
    override fun invoke() {
        this.backgroundScope.launch(block = SuspendTask(this.clipboard, this.row, null, 4))
        this.haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
