/*
 * Resets a piece of UI state when invoked. Kind 0 turns a flag off and reloads the owner's list;
 * any other kind empties both the state and the owner's query.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ClearInputAction(
    val owner: ListStateViewModel,
    val state: MutableState<Any>,
    val kind: Byte
) : Action {
    override fun invoke(): Any {
        when (kind) {
            0.toByte() -> {
                state.value = false
                // This runs in viewModelScope, so invoke returns before refresh finishes.
                owner.viewModelScope.launch { owner.refresh() }
            }
            1.toByte() -> {
                state.value = ""
                owner.query.value = ""
            }
            else -> {
                state.value = ""
                owner.query.value = ""
            }
        }
        return Unit
    }
}
