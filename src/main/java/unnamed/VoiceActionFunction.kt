/*
 * Carries out voice-chat and paging actions on a ChatViewModel or PageCollector receiver. State
 * changes go through compareAndSet retry loops on the receiver's state flow, so a concurrent
 * update makes the loop reread and rebuild instead of being overwritten. Actions that stop a
 * conversation cancel the speech job, the speech engine's speech and the playback job, and stop
 * the player, before touching UI state. One of them also clears queued work and response
 * bookkeeping. The paging actions step an index within its bounds, or run a completion step once
 * and launch a follow-up coroutine.
 */
package unnamed

import com.my.amali.data.ai.AmaliaLog
import com.my.amali.domain.entity.VoiceState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Bound function reference whose action is selected by [type].
internal class VoiceActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val type: Byte
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        when (type.toInt()) {
            0 -> {
                val uiState = (this.receiver as ChatViewModel).uiState
                do {
                    val current = uiState.value
                    // Type 0 moves an Error voice state back to Idle. Any other state gets null as
                    // the voice-state argument, with the rest of the copy unchanged.
                    val updated = if (current.voiceState == VoiceState.Error) {
                        VoiceUiState.copyWith(
                            current, VoiceState.Idle, 0.0f, null, null, 0.0f, false, null, 0, null, false, false,
                            false, null, null, false, 0, 130942
                        )
                    } else {
                        VoiceUiState.copyWith(
                            current, null, 0.0f, null, null, 0.0f, false, null, 0, null, false, false, false, null,
                            null, false, 0, 130943
                        )
                    }
                } while (!uiState.compareAndSet(current, updated))
            }

            1 -> {
                val viewModel = this.receiver as ChatViewModel
                // Type 1 is a full reset. It clears stoppedByUser, unlike type 2 which sets it,
                // then cancels speech, playback and taskScope's children, and empties the pending
                // queue and chunk counters.
                viewModel.stoppedByUser = false
                viewModel.speechJob?.cancel()
                viewModel.speechJob = null
                ChatViewModel.speechEngine().cancelSpeech()
                viewModel.playbackJob?.cancel()
                viewModel.playbackJob = null
                viewModel.player.stopImmediately()
                // Only the children are cancelled, so the scope's own Job stays active for later
                // launches.
                viewModel.taskScope.coroutineContext[Job]?.children?.forEach { it.cancel() }
                viewModel.pendingQueue.clear()
                viewModel.lastResponse = null
                viewModel.partialText = null
                viewModel.chunkIndex = 0
                viewModel.chunkCount = 0
                viewModel.responseDone = false
                val uiState = viewModel.uiState
                // The replacement state is built from scratch. It carries over only
                // current.history, plus ChatViewModel.initialEntries().
                do {
                    val current = uiState.value
                } while (!uiState.compareAndSet(
                        current,
                        VoiceUiState(null, null, current.history, ChatViewModel.initialEntries(), false, 0, 130239)
                    )
                )
            }

            2 -> {
                val viewModel = this.receiver as ChatViewModel
                val uiState = viewModel.uiState
                // Type 2 toggles. An active conversation is stopped as a user stop. Otherwise a
                // new one starts if the microphone permission is held.
                if (uiState.value.isActive()) {
                    val log = AmaliaLog
                    log.i(log.tagWith("VM"), "cancelConversation() called | stoppedByUser=true")
                    viewModel.stoppedByUser = true
                    viewModel.speechJob?.cancel()
                    viewModel.speechJob = null
                    ChatViewModel.speechEngine().cancelSpeech()
                    viewModel.playbackJob?.cancel()
                    viewModel.playbackJob = null
                    log.d(log.tagWith("VM"), "cancelConversation: calling player.stopImmediately()")
                    viewModel.player.stopImmediately()
                    // The fifth copyWith argument is 1.0 when the input text is non-blank and 0.0
                    // when it is blank. For example, "hi" gives 1.0 and "  " gives 0.0. Entries
                    // also reset to the initial ones and a list argument is emptied.
                    do {
                        val current = uiState.value
                    } while (!uiState.compareAndSet(
                            current,
                            VoiceUiState.copyWith(
                                current, VoiceState.Idle, 0.0f, null, null,
                                if (current.inputText.isBlank()) 0.0f else 1.0f, false, null, 0,
                                ChatViewModel.initialEntries(), false, false, false, emptyList(), null, false, 0,
                                115020
                            )
                        )
                    )
                } else {
                    // Only start listening once the microphone permission is granted.
                    if (Keys.checkPermission(AppGlobals.appContext, "android.permission.RECORD_AUDIO") == 0) {
                        viewModel.startConversation(null)
                    } else {
                        // Without the permission, nothing starts. The state is set to Idle with
                        // one boolean argument passed as true.
                        do {
                            val current = uiState.value
                        } while (!uiState.compareAndSet(
                                current,
                                VoiceUiState.copyWith(
                                    current, VoiceState.Idle, 0.0f, null, null, 0.0f, false, null, 0, null, true,
                                    false, false, null, null, false, 0, 129918
                                )
                            )
                        )
                    }
                }
            }

            3 -> {
                val viewModel = this.receiver as ChatViewModel
                // Type 3 launches a start only when no conversation is active, so repeated calls
                // during a conversation do nothing.
                if (!viewModel.uiState.value.isActive()) {
                    ScopeProvider.scopeOf(viewModel).launch(block = StartConversationLambda(viewModel, null))
                }
            }

            4 -> (this.receiver as ChatViewModel).refresh()
            5 -> {
                val pageCollector = this.receiver as PageCollector
                val stateFlow = pageCollector.state
                do {
                    val currentState = stateFlow.value
                    var nextState = currentState
                    // Type 5 advances one page but never past the last one. With pageCount 3,
                    // index 2 stays 2, and compareAndSet with an unchanged value succeeds, ending
                    // the loop.
                    if (currentState.pageIndex < currentState.pageCount - 1) {
                        nextState = PageState.copyWith(currentState, currentState.pageIndex + 1, 14)
                    }
                } while (!stateFlow.compareAndSet(currentState, nextState))
            }

            6 -> {
                val pageCollector = this.receiver as PageCollector
                val stateFlow = pageCollector.state
                do {
                    val currentState = stateFlow.value
                    var nextState = currentState
                    // Type 6 steps back one page and stops at index 0.
                    if (currentState.pageIndex > 0) {
                        nextState = PageState.copyWith(currentState, currentState.pageIndex - 1, 14)
                    }
                } while (!stateFlow.compareAndSet(currentState, nextState))
            }

            else -> {
                val pageCollector = this.receiver as PageCollector
                val stateFlow = pageCollector.state
                // Every remaining type acts only while the state is not completed: it updates the
                // state through copyWith and then launches PageCompletionLambda. A completed
                // collector is left untouched.
                if (!stateFlow.value.completed) {
                    do {
                        val currentState = stateFlow.value
                    } while (!stateFlow.compareAndSet(
                            currentState,
                            PageState.copyWith(currentState, 0, 11)
                        ))
                    ScopeProvider.scopeOf(pageCollector).launch(block = PageCompletionLambda(2, pageCollector))
                }
            }
        }
    }
}
