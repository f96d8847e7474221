package unnamed

import android.Manifest
import android.content.pm.PackageManager

import com.my.amali.R
import com.my.amali.data.ai.AiResponse
import com.my.amali.data.ai.AmaliaLog
import com.my.amali.data.ai.EngineOptions
import com.my.amali.data.model.DeviceStatus
import com.my.amali.domain.entity.VoiceState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException

// Runs one assistant turn: streams the engine's reply into the UI state and,
// in conversation mode, re-opens the mic afterwards.
class VoiceCycleJob(
    val model: ChatViewModel,
    // `null` for a voice turn, the typed prompt otherwise
    val prompt: String?,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val settingsFlow = model.settings
        val uiState = model.uiState
        // Falls back to offline when the status can't be read.
        val device = runCatching { AppContainer.deviceStatusMonitor.refreshStatus() }
            .getOrDefault(DeviceStatus.offline)

        // Options are fixed here, so settings or device changes during the turn don't reach the
        // engine.
        val options = EngineOptions.from(settingsFlow.value).copy(
            deviceStatus = device,
            history = model.buildHistory(),
            shortcuts = AppContainer.actionFlow.flow.first(),
            session = model.session,
        )
        // Unlimited buffer, so no command is dropped.
        val commands = Channel<AssistantCommand>(Channel.UNLIMITED)
        val recentHistory = model.actions()

        val runId = AmaliaLog.newRunId()
        AmaliaLog.enter("VM", runId)
        AmaliaLog.i(
            AmaliaLog.tagWith("VM"),
            "► launchCycle | prompt=${prompt?.take(60) ?: "<voice>"} | history=${recentHistory.size}",
        )
        // The consumer runs on the model's scope and ends once commands is closed below.
        model.job = model.scope.launch {
            model.consumeCommands(commands)
        }

        // A typed prompt seeds the utterance, and a voice turn starts empty until Transcribed.
        // The first ReplyDelta puts it before the reply, with a newline only when both are non-blank: "hi"
        // and "hello" give "hi\nhello".
        var sttUtterance = prompt.orEmpty()
        var sttError = ""
        val validActions = mutableListOf<AppAction>()
        var cancelled = false
        try {
            val resultFlow = if (prompt == null) ChatViewModel.engine().processVoiceCommand(recentHistory, options)
            else ChatViewModel.engine().processTextCommand(prompt, recentHistory, options)
            resultFlow.collect { event ->

                when (event) {

                    is AiResponse.ReplyDelta -> if (event.text == event.fullText)
                        commands.trySend(
                            AssistantCommand.AppendText(
                                sttUtterance +
                                        if (event.text.isNotBlank() && sttUtterance.isNotBlank())
                                            "\n${event.text}" else event.text
                            )
                        )

                    else
                        commands.trySend(AssistantCommand.AppendText(event.text))

                    is AiResponse.CommandsResolved -> {

                        commands.trySend(AssistantCommand.AppendActions(event.actions))

                        validActions += event.actions
                    }
                    is AiResponse.Transcript -> {
                        // The transcript replaces the typed prompt and clears any earlier Failed
                        // message.
                        sttUtterance = event.text
                        sttError = ""
                        uiState.update { it.copy(userTranscript = event.text, voiceState = VoiceState.Thinking) }
                    }
                    is AiResponse.Error -> sttError = event.message

                    // The live transcript and microphone level reach the screen, the spoken reply the player.
                    is AiResponse.PartialTranscript -> uiState.update { it.copy(userTranscript = event.text) }
                    is AiResponse.Level -> uiState.update { it.copy(audioLevel = event.level) }
                    is AiResponse.Audio -> model.playChunk(event.chunk)
                    is AiResponse.Speaking -> uiState.update {
                        it.copy(isSpeaking = event.active, voiceState = if (event.active) VoiceState.Speaking else it.voiceState)
                    }

                    is AiResponse.Cancelled -> {
                        cancelled = true

                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it ends the turn instead of showing up as an error.
            throw e
        } catch (e: Exception) {
            // An engine error skips handleResult, the same as a Cancelled event.
            cancelled = true
            uiState.update {
                it.copy(
                    voiceState = VoiceState.Error,
                    audioLevel = 0f,
                    errorMessage = e.message ?: ChatViewModel.getString(R.string.assistant_generic_error),
                    suggestions = ChatViewModel.defaultSuggestions(),
                    handsFree = false,
                )
            }
        } finally {
            // Closed on every exit path, including rethrown cancellation, so the consumer job
            // always finishes.
            commands.close()
        }
        // A Failed event alone doesn't land here; its message goes on to handleResult.
        if (cancelled) {
            uiState.update { it.copy(audioLevel = 0f) }
            return
        }
        val finalUtterance = sttUtterance
        val finalError = sttError
        model.handleResult(finalUtterance, finalError, validActions.map { it.label })
        // The reply's words follow its playback, so the turn ends once the reply has been spoken.
        model.playbackJob?.join()
        uiState.update {
            it.copy(
                replyProgress = 1f,
                suggestions = if (validActions.isNotEmpty()) listOf(
                    ChatViewModel.getString(R.string.suggestion_check),
                    ChatViewModel.getString(R.string.suggestion_undo),
                    ChatViewModel.getString(R.string.suggestion_more)
                )
                else listOf(
                    ChatViewModel.getString(R.string.suggestion_repeat),
                    ChatViewModel.getString(R.string.suggestion_more),
                    ChatViewModel.getString(R.string.suggestion_thanks),


                ),
                lastToolReports = validActions.take(8),
            )
        }

        if (validActions.isNotEmpty()) {

            // Launched on the caller's scope so it doesn't hold up the auto-listen check.
            scope.launch { model.glassSuggestion() }

        }

        // Conversation mode: hand the floor back to the user. After a short beat,
        // if the session is still live and hands-free, re-open the mic automatically.
        val conversation =
            !model.isStopped &&
                    uiState.value.handsFree &&
                    settingsFlow.value.autoListen &&
                    AndroidUtils.checkSelfPermission(AppContainer.appContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (conversation) {
            delay(1_500)
            // Re-checked after the delay because the user may have stopped, turned hands-free off
            // or left Idle meanwhile.
            if (!model.isStopped && uiState.value.voiceState == VoiceState.Idle && uiState.value.handsFree) {
                // Starts a new voice turn, so a hands-free conversation loops until one of these
                // checks fails.
                model.launchCycle(null)
            }
        }
    }
}
