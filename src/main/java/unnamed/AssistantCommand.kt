package unnamed

import androidx.lifecycle.viewModelScope

/** What VoiceCycleJob hands the reply card while a turn runs (ChatViewModel.consumeCommands). */
sealed interface AssistantCommand {
    data class AppendText(val text: String) : AssistantCommand

    data class AppendActions(val actions: List<AppAction>) : AssistantCommand
}

/** Starts a turn from a coroutine: VoiceActionFunction kind 3. */
class StartConversationLambda(private val viewModel: ChatViewModel, private val prompt: String?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.startConversation(prompt)
}

/** A bound function reference (Kotlin's FunctionReferenceImpl): the base of VoiceActionFunction. */
open class FunctionReferenceBase(
    val arity: Int, @JvmField val receiver: Any?, val owner: Class<*>, val name: String, val signature: String, val flags: Int,
)

/** The view model's coroutine scope (viewModelScope) under the name VoiceActionFunction calls. */
object ScopeProvider {
    fun scopeOf(viewModel: androidx.lifecycle.ViewModel) = viewModel.viewModelScope
}

/** The flag that FlowLambda's flag form raises. */
class CancelFlag {
    var value = false
}

/** The application context under the name VoiceActionFunction reads. */
object AppGlobals {
    val appContext get() = AppContainer.appContext
}

/** Kotlin's KotlinNothingValueException under the name PathBuilders returns (AssistantUiState hashes through it). */
class NothingValueException : RuntimeException()
