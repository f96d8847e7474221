package unnamed

import android.content.ClipData
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Two suspend blocks of the history pages (DispatchLambda): kind 0 copies the text that a state holds to the clipboard,
 * kind 5 deletes a conversation of the history list by its id.
 */
class ClipboardLambda(
    private val owner: Any?,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> (owner as Clipboard).setClipEntry(ClipEntry(ClipData.newPlainText("text", (value as State<*>).value.toString())))
            else -> (owner as ListStateViewModel).repository.delete(value as String)
        }
    }
}
