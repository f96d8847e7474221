/*
 * Builds the assistant screen from ChatViewModel's uiState and settings flows, and recomposes
 * whenever either emits. The buttons, suggestion chips, text field and mic call into the view
 * model, and the screen redraws from whatever uiState then holds. The history and settings buttons
 * only run the lambdas the caller passes in. A picked conversation is loaded by a keyed one-shot
 * effect, and a microphone permission request is launched whenever the state's flag turns true.
 * errorText and actionButton are small pieces the screen reuses for its error line.
 */
package unnamed

import android.Manifest
import android.content.ClipData
import android.content.Intent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Send
import androidx.compose.material.icons.rounded.AddComment
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material.icons.rounded.Replay
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Stop
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.my.amali.R
import com.my.amali.domain.entity.VoiceState
import kotlinx.coroutines.launch
import kotlin.random.Random

/** The assistant screen ([Screen]) and the small pieces of its reply card. */
object ReplyCardComponents {

    /**
     * The assistant: reply card with copy and repeat, error line, suggestions, the typed command and the mic button.
     * [itemBuilder] opens the history, [controlSlot] the settings; [bgImageUri] is a conversation picked in the
     * history, resumed once and then handed back through [onDelete].
     */
    @Composable
    fun Screen(itemBuilder: () -> Unit, controlSlot: () -> Unit, bgImageUri: String, onDelete: () -> Unit, modifier: Modifier = Modifier) {
        // viewModel() returns the ChatViewModel scoped to the nearest ViewModelStoreOwner, so the
        // same instance survives recomposition and configuration changes.
        val vm: ChatViewModel = viewModel()
        val state by vm.uiState.collectAsState()
        val clipboard = LocalClipboard.current
        val scope = rememberCoroutineScope()
        // These are remembered but not saved, so the typed text and the expanded state of the tool
        // list reset when the screen is recreated.
        val input = remember { mutableStateOf("") }
        val toolsExpanded = remember { mutableStateOf(false) }
        val context = LocalContext.current
        // Keyed on vm, so the buttons get the same callback objects on every recomposition and new
        // ones only if the view model changes.
        val mic = remember(vm) { VoiceActionFunction(0, vm, ChatViewModel::class.java, "toggleConversation", "toggleConversation()V", 0, 2) }
        val newSession = remember(vm) { VoiceActionFunction(0, vm, ChatViewModel::class.java, "newSession", "newSession()V", 0, 1) }
        val dismissError = remember(vm) { VoiceActionFunction(0, vm, ChatViewModel::class.java, "dismissError", "dismissError()V", 0, 0) }
        // A grant runs mic() at once, so the start that needed the permission carries on; a denial
        // calls nothing.
        val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) mic() }

        // Runs once per distinct bgImageUri and restarts if it changes; an empty value loads
        // nothing.
        LaunchedEffect(bgImageUri) {
            if (bgImageUri.isNotEmpty()) vm.loadAndDispatchConversation(bgImageUri) { onDelete() }
        }
        // Keyed on the flag, so one request is launched each time it becomes true, including on
        // entry; while it stays true no second request is made.
        LaunchedEffect(state.micPermissionRequired) {
            if (state.micPermissionRequired) permission.launch(Manifest.permission.RECORD_AUDIO)
        }

        val style = LocalStyles.LocalVisualStyle.current
        val settings by vm.settings.collectAsState()
        // Drawn once while the screen stays in composition, so GreetingHero gets the same value on
        // every recomposition.
        val greetingSeed = remember { Random.nextFloat() }
        Box(modifier) {
            // matchParentSize fills the box without counting toward its measured size, so the
            // column alone decides the box's size and the background is drawn behind it.
            GradientBackground(Modifier.matchParentSize(), scene = style.motif, motifIntensity = style.motifStrength)
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The weighted spacer takes the free width and pushes the three buttons to the
                    // end of the row.
                    Spacer(Modifier.weight(1f))
                    IconButton(onClick = itemBuilder) { Icon(Icons.Rounded.History, stringResource(R.string.history_title)) }
                    IconButton(onClick = newSession) { Icon(Icons.Rounded.AddComment, stringResource(R.string.assistant_new_session)) }
                    IconButton(onClick = controlSlot) { Icon(Icons.Rounded.Settings, stringResource(R.string.settings_title)) }
                }
                // The weight gives this column all the height the top row, suggestions, waveform
                // and input row leave over, and it scrolls its own content.
                Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())) {
                    // The greeting shows only on an idle, empty screen: no reply text,
                    // state.isActive() false and no error.
                    if (state.amaliaReply.isBlank() && !state.isActive() && state.errorMessage == null) GreetingHero(greetingSeed)
                    // The listening card: the live transcript (a placeholder until words are heard), then the words taken.
                    if ((state.voiceState == VoiceState.Listening || state.voiceState == VoiceState.Thinking) && state.amaliaReply.isBlank()) {
                        SwitchedComposable(state.userTranscript, 1).invoke(this, currentComposer, 0)
                    }
                    if (state.voiceState == VoiceState.Thinking && state.amaliaReply.isBlank()) {
                        // Shows the placeholder until activeTools has entries, then the steps;
                        // both give way to the reply card once reply text arrives.
                        if (state.activeTools.isEmpty()) AssistantCards.ThinkingPlaceholder(null) else AssistantCards.ThinkingSteps(state.activeTools)
                    }
                    if (state.amaliaReply.isNotBlank()) {
                        // The copy and share lambdas read the delegated state when tapped, so they
                        // take the reply current at that moment. setClipEntry suspends, hence
                        // scope.launch. FLAG_ACTIVITY_NEW_TASK lets the chooser start from a
                        // context that is not an Activity.
                        ReplyCardContent(
                            state.userTranscript, state.amaliaReply, state.replyProgress, rememberScrollState(), emptyList(), null,
                            state.isActive(), false, 0,
                            onCopy = { scope.launch { clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("amalia_reply", state.amaliaReply))) } },
                            onShare = {
                                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, state.amaliaReply)
                                context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            },
                        )
                        // Repeat is offered only after the turn has finished.
                        if (!state.isActive()) AssistantCards.ReplyAction(Icons.Rounded.Replay, stringResource(R.string.assistant_repeat)) { vm.repeatReply() }
                    }
                    AnimatedVisibility(visible = state.lastToolReports.isNotEmpty() && !state.isActive()) {
                        // The turn's actions (AppAction) and how many of them failed, which the summary names.
                        val total = state.lastToolReports.size
                        // Only AppAction entries with failed true count. For example, 4 reports
                        // with one failed AppAction give failed 1, the partial text with 4 and 1,
                        // and ToolSummary gets 3 of 4. Entries that are not AppAction count as
                        // succeeded.
                        val failed = state.lastToolReports.count { (it as? AppAction)?.failed == true }
                        ToolSummary(
                            if (failed == 0) stringResource(R.string.assistant_actions_ok, total)
                            else stringResource(R.string.assistant_actions_partial, total, failed), toolsExpanded,
                            MaterialTheme.colorScheme.primary, total - failed, total, state.lastToolReports,
                        )
                    }
                    state.errorMessage?.let { error ->
                        errorText(error, MaterialTheme.colorScheme.error)
                        // The close action calls dismissError; the error line stays until the view
                        // model clears errorMessage.
                        actionButton(Icons.Rounded.Replay, stringResource(R.string.common_close), dismissError)
                    }
                    // The rationale stays visible for as long as the state keeps the flag set.
                    if (state.micPermissionRequired) errorText(stringResource(R.string.permission_mic_rationale), MaterialTheme.colorScheme.error)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    @Suppress("UNCHECKED_CAST")
                    (state.suggestions as List<String>).forEach { suggestion ->
                        AssistChip(onClick = { vm.startConversation(suggestion) }, label = { Text(suggestion) })
                    }
                }
                // The live waveform while listening or speaking, else the slowly pulsing idle icon.
                val pulse = VoiceIdlePulseContent(state.audioLevel, settings.wave, MaterialTheme.colorScheme.primary, 56.dp)
                // AnimatedContent animates between the two contents when the boolean flips; pulse
                // is rebuilt on each recomposition from the current audio level and wave settings.
                AnimatedContent(state.voiceState == VoiceState.Listening || state.voiceState == VoiceState.Speaking,
                    Modifier.fillMaxWidth().height(72.dp), contentAlignment = Alignment.Center, label = "voice") { live ->
                    with(pulse) { invoke(live) }
                }
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Non-blank text is sent trimmed only when no turn is active, so "  hi  "
                    // sends "hi". The field is cleared in every case, which means text sent during
                    // an active turn is dropped.
                    val send = {
                        if (input.value.isNotBlank() && !state.isActive()) vm.startConversation(input.value.trim())
                        input.value = ""
                    }
                    // The keyboard's Send action runs the same lambda as the send button.
                    OutlinedTextField(
                        input.value, { input.value = it }, Modifier.weight(1f), singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send), keyboardActions = KeyboardActions(onSend = { send() }),
                    )
                    // Enabled only for non-blank input, though send still checks the text itself
                    // because the keyboard action has no such guard.
                    IconButton(onClick = send, enabled = input.value.isNotBlank()) { Icon(Icons.AutoMirrored.Rounded.Send, null) }
                    // The same button starts and stops; its icon shows Stop while state.isActive()
                    // is true.
                    FilledIconButton(onClick = mic, modifier = Modifier.size(56.dp)) {
                        Icon(if (state.isActive()) Icons.Rounded.Stop else Icons.Rounded.Mic, stringResource(R.string.permission_mic_rationale))
                    }
                }
            }
        }
    }

    /** The error line of the reply card. */
    @Composable
    fun errorText(text: String, color: Color) {
        Text(text, color = color, style = MaterialTheme.typography.bodyMedium)
    }

    /**
     * A text button with an 18 dp icon and a 6 dp gap before the label. The icon has no content
     * description, so the label alone names the action for accessibility.
     */
    @Composable
    fun actionButton(icon: ImageVector, label: String, onClick: () -> Unit) {
        TextButton(onClick = onClick) {
            Icon(icon, null, Modifier.size(18.dp))
            Spacer(Modifier.size(6.dp))
            Text(label)
        }
    }
}
