package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LongPressHandler(val `$backgroundScope`: CoroutineScope, val `$haptic`: HapticFeedback, val `$clipboardManager`: Clipboard, val `$snapshot`: ChatMessageHolder) : () -> Unit {
    override fun invoke() {
        // The copy is launched and not awaited, so haptic feedback fires without waiting for the
        // clipboard write.
        val clipboardTask = SuspendTask(this.`$clipboardManager`, this.`$snapshot`, null, 4)
        this.`$backgroundScope`.launch(block = clipboardTask)
        this.`$haptic`.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
