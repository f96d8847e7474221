package unnamed

import androidx.compose.runtime.MutableState

/**
 * Hands a pending value back once it is used or dismissed: kind 0 clears the conversation id that the assistant
 * resumes (the empty id), any other kind clears a dialog's selection (null).
 */
class DismissAction(private val state: MutableState<*>, private val kind: Byte) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind.toInt() == 0) (state as MutableState<String>).value = "" else (state as MutableState<Any?>).value = null
    }
}
