/*
 * Exercises the assistant end to end against a local StubServer started with the same key that
 * setUp writes into the settings store, together with its base URLs. Most tests compose
 * ReplyCardComponents.Screen in a ComponentActivity through screen() and take its ChatViewModel
 * from the activity. They then drive it with semantics actions on the text field and icon buttons.
 * Two tests open MainActivity through assistant() instead. waitFor pumps the main looper in 16 ms
 * steps while network work runs on other threads, up to a ten-second limit. Tests check the
 * model's uiState, the stored conversations or the visible texts. stop releases whichever
 * controller was built and closes the server.
 */
package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.my.amali.data.model.ChatMessage
import com.my.amali.data.model.Conversation
import com.my.amali.data.model.MessageRole
import com.my.amali.domain.entity.VoiceState
import com.my.amali.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.Manifest
import android.media.AudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import android.content.ClipboardManager
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.my.amali.R
import com.my.amali.ScreenTexts

@RunWith(RobolectricTestRunner::class)
class AssistantTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server, closed in stop.
     */
    private val server = StubServer.startLocal("test-key")

    @Before
    fun setUp(): Unit = runBlocking {
        AppContainer.init(RuntimeEnvironment.getApplication())
        AppContainer.settingsRepository().dataStore.edit {
            it.clear()
            // The key matches the one the server was started with. The chat base URL carries an
            // /openai/v1 path, while the other base URL is the bare server URL.
            it[SettingsKeys.GROQ_API_KEY] = "test-key"
            it[SettingsKeys.GROQ_BASE_URL] = server.url() + "/openai/v1"
            it[SettingsKeys.FISH_AUDIO_KEY] = "test-key"
            it[SettingsKeys.FISH_BASE_URL] = server.url()
        }
    }

    /**
     * Set by screen or assistant so that stop can release whichever activity a test built. It
     * stays null for a test that builds none.
     */
    private var controller: org.robolectric.android.controller.ActivityController<ComponentActivity>? = null

    @Before
    fun pauseFrames() = ScreenTexts.pauseFrames()

    @After
    fun stop() {
        ScreenTexts.release(listOfNotNull(controller))
        server.close()
    }

    /** Runs the main looper until [done] holds (the network works on other threads meanwhile). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Checked before each pump, so a condition that never holds fails with "timed out"
            // after ten seconds instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            // idleFor only advances the looper's clock. The short real sleep gives the other
            // threads time to make progress.
            Thread.sleep(10)
        }
    }

    /** The assistant screen in a ComponentActivity, and its view model. */
    private fun screen(): Pair<ComponentActivity, ChatViewModel> {
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller!!.get()
        activity.setContent { ReplyCardComponents.Screen({}, {}, "", {}) }
        ScreenTexts.settle(100)
        val model = ViewModelProvider(activity)[ChatViewModel::class.java]
        // The view model reads settings asynchronously. Waiting for the key keeps a send from
        // racing that load.
        waitFor { model.settings.value.api.groqKey.isNotEmpty() }
        return activity to model
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        // Walks the view tree level by level from the decor view until a level comes out empty,
        // and takes the first Compose root found. It throws if there is none.
        val root = (activity.window.decorView.rootView as ViewGroup).let { decor ->
            generateSequence(listOf<android.view.View>(decor)) { views -> views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<ViewRootForTest>().first()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Unmerged, so each child keeps its own text and actions. clickIcon relies on this when it
        // inspects children.
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun textField(activity: ComponentActivity) = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** Clicks the button whose icon is described by [description]. */
    private fun clickIcon(activity: ComponentActivity, description: String) {
        // Matches a clickable node by a child's content description, because the icon inside the
        // button carries the description. The first match in tree order is clicked.
        nodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        ScreenTexts.settle(100)
    }

    @Test
    fun typedCommandStreamsTheReplyAndStoresIt() {
        val (activity, model) = screen()
        val field = textField(activity)
        // SetText followed by OnImeAction imitates typing and pressing the keyboard's action key.
        // The field is fetched again after settling, so the action comes from the recomposed node.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("what time is it"))
        ScreenTexts.settle(100)
        textField(activity).config[SemanticsActions.OnImeAction].action!!.invoke()
        // The turn counts as done once the state is back to Idle and one conversation exists. The
        // card shows the prompt, a newline and the reply, while the store keeps them as two
        // messages.
        waitFor { model.uiState.value.voiceState == VoiceState.Idle && model.uiState.value.conversationCount == 1 }
        ScreenTexts.settle(100)
        assertTrue(ScreenTexts.texts(activity).contains("what time is it\nYou said: what time is it"))
        // The reply was spoken: Fish Audio's chunks went to the player.
        assertTrue(model.playbackJob != null)

        val state = model.uiState.value
        assertEquals("what time is it\nYou said: what time is it", state.amaliaReply)
        assertEquals(null, state.errorMessage)
        val stored = runBlocking { AppContainer.conversationRepository().get(model.conversationId!!) }!!
        assertEquals("what time is it", stored.title)
        assertEquals(listOf(MessageRole.USER to "what time is it", MessageRole.ASSISTANT to "You said: what time is it"), stored.messages.map { it.role to it.content })
        assertEquals(1, state.conversationCount)

        // Suggestions follow the reply; copy puts it on the clipboard; a new session clears the card and the context.
        assertTrue(ScreenTexts.texts(activity).contains(activity.getString(R.string.suggestion_repeat)))
        clickIcon(activity, activity.getString(R.string.assistant_copy))
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(state.amaliaReply, clipboard.primaryClip!!.getItemAt(0).text.toString())
        clickIcon(activity, activity.getString(R.string.assistant_new_session))
        assertEquals("", model.uiState.value.amaliaReply)
        assertTrue(model.history.isEmpty())
    }

    @Test
    fun toolTurnSumsItsActionsOnTheReplyCard() {
        val (activity, model) = screen()
        // The prompt names a tool and its JSON arguments. The wait below also requires a tool
        // report, so this turn must run the tool.
        textField(activity).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("get_current_time {}"))
        ScreenTexts.settle(100)
        textField(activity).config[SemanticsActions.OnImeAction].action!!.invoke()
        waitFor { model.uiState.value.voiceState == VoiceState.Idle && model.uiState.value.lastToolReports.isNotEmpty() }
        ScreenTexts.settle(100)
        val summary = activity.getString(R.string.assistant_actions_ok, 1)
        assertTrue(ScreenTexts.texts(activity).toString(), ScreenTexts.texts(activity).contains(summary))
        // Before the summary is clicked, no bullet lines show. Clicking it must reveal the
        // action's readable name.
        assertTrue(ScreenTexts.texts(activity).none { it.startsWith("• ") })
        ScreenTexts.click(activity, summary)
        assertTrue(ScreenTexts.texts(activity).contains("• Get current time"))
    }

    /** Types [command] on the assistant screen, sends it and waits until its turn has ended. */
    private fun send(activity: ComponentActivity, model: ChatViewModel, command: String) {
        ScreenTexts.type(activity, command)
        textField(activity).config[SemanticsActions.OnImeAction].action!!.invoke()
        // A matching transcript, replyProgress 1f and Idle together mark the end of this command's
        // turn rather than an earlier one's.
        waitFor { model.uiState.value.let { it.userTranscript == command && it.replyProgress == 1f && it.voiceState == VoiceState.Idle } }
        ScreenTexts.settle(100)
    }

    @Test
    fun failedToolIsSummedAsNotDone() {
        val (activity, model) = screen()
        // The summary must use the partial-success string built with 1 and 1, and never the all-ok
        // string built with 1.
        send(activity, model, """open_app {"name": "Тинькофф"}""")
        val texts = ScreenTexts.texts(activity)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.assistant_actions_partial, 1, 1)))
        assertTrue(texts.none { it == activity.getString(R.string.assistant_actions_ok, 1) })
    }

    @Test
    fun turnAfterClearHistoryIsStoredInANewConversation() {
        val (activity, model) = screen()
        val repository = AppContainer.conversationRepository()
        send(activity, model, "what time is it")
        val cleared = model.conversationId!!
        send(activity, model, "clear_history {}")
        send(activity, model, "Запиши: купить хлеб")
        // The clear_history turn deleted the first conversation, and the next turn opened a new
        // one, so exactly one remains. Its second-to-last message is the user's command, and the
        // last is the reply.
        assertEquals(null, runBlocking { repository.get(cleared) })
        val stored = runBlocking { repository.get(model.conversationId!!) }!!
        assertEquals(MessageRole.USER to "Запиши: купить хлеб", stored.messages[stored.messages.size - 2].let { it.role to it.content })
        assertEquals(1, model.uiState.value.conversationCount)
        // As in a new session, the deleted conversation's messages left the context.
        assertTrue(model.history.none { it.content == "what time is it" })
    }

    @Test
    fun refusedKeyEndsOnTheErrorLine() {
        // A key the server was not started with. The model is built directly with no screen, so no
        // controller exists for stop.
        runBlocking { AppContainer.settingsRepository().dataStore.edit { it[SettingsKeys.GROQ_API_KEY] = "wrong" } }
        val model = ChatViewModel()
        waitFor { model.settings.value.api.groqKey == "wrong" }
        model.startConversation("hi")
        waitFor { model.uiState.value.voiceState == VoiceState.Error }
        assertTrue(model.uiState.value.errorMessage!!.isNotBlank())
        // A first turn that fails stores no conversation.
        assertEquals(null, model.conversationId)
    }

    @Test
    fun micButtonAsksForThePermissionThenListensAndCancels() {
        val (activity, model) = screen()
        val mic = activity.getString(R.string.permission_mic_rationale)
        clickIcon(activity, mic)
        // Without the grant, the click only requests RECORD_AUDIO and leaves the state Idle.
        assertTrue(model.uiState.value.micPermissionRequired)
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        assertEquals(VoiceState.Idle, model.uiState.value.voiceState)

        // Once the permission is granted, the same icon toggles. The first click starts listening;
        // the second cancels and sets stoppedByUser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        clickIcon(activity, mic)
        assertEquals(VoiceState.Listening, model.uiState.value.voiceState)
        assertTrue(!model.uiState.value.micPermissionRequired)
        clickIcon(activity, mic)
        assertEquals(VoiceState.Idle, model.uiState.value.voiceState)
        assertTrue(model.stoppedByUser)
    }

    @Test
    fun startPurgesOldConversationsAndResumesTheLastSessionWithItsLast40Messages() {
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        // Fifty messages, m1 to m50, alternating user and assistant.
        val messages = (1..50).map { ChatMessage(role = if (it % 2 == 1) MessageRole.USER else MessageRole.ASSISTANT, content = "m$it") }
        runBlocking {
            AppContainer.settingsRepository().update(RetentionSettingAction(30))
            // "old" was last updated 40 days ago, beyond the 30-day retention set above, so start
            // must purge it. "last" was updated now and has its first 45 messages summarized into
            // "earlier".
            AppContainer.conversationRepository().update {
                listOf(
                    Conversation("old", "old", now - 40 * day, now - 40 * day),
                    Conversation("last", "last", now - day, now, messages, "earlier", summarizedCount = 45),
                )
            }
        }
        val (_, model) = screen()
        waitFor { model.conversationId == "last" }
        // Only the last 40 of the 50 are loaded: m11 to m50.
        assertEquals((11..50).map { "m$it" }, model.messages.map { it.content })
        // 45 were summarized, 10 of them are not kept: 35 of the kept ones stay summarized.
        assertEquals(35, model.summarizedCount)
        assertEquals(listOf("last"), runBlocking { AppContainer.conversationRepository().loadConversations().map { it.id } })
    }

    @Test
    fun handsFreeVoiceTurnReopensTheMicrophoneWithAutoListen() {
        runBlocking {
            AppContainer.settingsRepository().dataStore.edit {
                // Auto-listen is on, and a half-second silence limit lets the spoken turn end
                // quickly.
                it[SettingsKeys.AUTO_LISTEN] = true
                it[SettingsKeys.STT_SILENCE_SECONDS] = 0.5f
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        com.my.amali.data.ai.speakIntoTheMicrophone()
        val (activity, model) = screen()
        waitFor { model.settings.value.autoListen }
        clickIcon(activity, activity.getString(R.string.permission_mic_rationale))
        // The turn ends, and 1.5 s later the microphone opens again by itself.
        var ended = false
        // ended latches on the first Idle. Any Listening seen before it, from the first turn
        // itself, doesn't count; only a later Listening passes.
        waitFor {
            val state = model.uiState.value.voiceState
            if (state == VoiceState.Idle) ended = true
            ended && state == VoiceState.Listening
        }
        // The first turn was heard, answered and stored before the microphone opened again.
        assertEquals(2, runBlocking { AppContainer.conversationRepository().get(model.conversationId!!) }!!.messages.size)
        clickIcon(activity, activity.getString(R.string.permission_mic_rationale))
        assertEquals(VoiceState.Idle, model.uiState.value.voiceState)
    }

    /** The assistant as the app opens it: MainActivity, the onboarding skipped, the settings read. */
    private fun assistant(): com.my.amali.MainActivity {
        val main = Robolectric.buildActivity(com.my.amali.MainActivity::class.java).setup()
        // Stored in controller under the ComponentActivity type, so stop releases MainActivity
        // just like the other activities.
        @Suppress("UNCHECKED_CAST")
        controller = main as org.robolectric.android.controller.ActivityController<ComponentActivity>
        val activity = main.get()
        ScreenTexts.settle(100)
        // A fresh store shows the onboarding first. Skipping it reaches the assistant.
        ScreenTexts.click(activity, activity.getString(R.string.onboarding_skip))
        waitFor { activity.settingsState.value?.api?.groqKey?.isNotEmpty() == true }
        ScreenTexts.settle(100)
        return activity
    }

    @Test
    fun typedReplyShowsItsWordsAsTheyAreSpoken() {
        // The speaker plays in real time, as a device's does (44.1 kHz, 2 bytes a sample).
        val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, bytes, _ -> Thread.sleep(bytes.size / 88L) }
        ShadowAudioTrack.addAudioDataListener(speaker)
        try {
            val activity = assistant()
            val prompt = "what time is it"
            val reply = "$prompt\nYou said: $prompt"
            ScreenTexts.type(activity, prompt)
            textField(activity).config[SemanticsActions.OnImeAction].action!!.invoke()
            // The words of the reply on the card, until the turn has ended (the repeat button shows).
            val words = mutableListOf<Int>()
            val repeat = activity.getString(R.string.assistant_repeat)
            waitFor {
                // Each round records the word count of the longest visible text, other than the
                // prompt, that is a prefix of the reply. It records 0 if none shows.
                words += ScreenTexts.texts(activity).filter { it != prompt && reply.startsWith(it) }.maxOfOrNull { it.split(' ').size } ?: 0
                nodes(activity).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(repeat) == true }
            }
            // The counts must never fall, and at least one must be partial. The reply splits on
            // spaces into 9 pieces, so a count from 2 to 8 shows words appeared before the whole
            // reply.
            assertTrue(words.toString(), words.zipWithNext().all { (a, b) -> a <= b } && words.any { it in 2 until reply.split(' ').size })
            ScreenTexts.settle(100)
            assertTrue(ScreenTexts.texts(activity).contains(reply))
        } finally {
            // Removed in finally, so the slowed speaker doesn't carry into other tests even when
            // an assertion fails.
            ShadowAudioTrack.removeAudioDataListener(speaker)
        }
    }

    @Test
    fun micButtonCancelsTheTurnWhileItsLiveTranscriptShows() {
        runBlocking { AppContainer.settingsRepository().dataStore.edit { it[SettingsKeys.STT_SILENCE_SECONDS] = 1f } }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        var microphone: AudioRecord? = null
        // The callback hands over the AudioRecord, so the test can check its recording state and
        // its release.
        com.my.amali.data.ai.speakIntoTheMicrophone(inRealTime = true) { microphone = it }
        val activity = assistant()
        val mic = activity.getString(R.string.permission_mic_rationale)
        clickIcon(activity, mic)
        // After a second of speech its partial transcript shows, while the microphone still records.
        waitFor { ScreenTexts.texts(activity).contains("1.0 seconds of audio, 1 speech segment") }
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, microphone!!.recordingState)
        clickIcon(activity, mic)
        // The cancel ends the turn: the microphone is released at once (the speech and its second of silence would
        // go on for 1.5 s more), and in the time the turn would have taken nothing is heard, stored or shown.
        val released = System.currentTimeMillis() + 700
        while (microphone!!.state != AudioRecord.STATE_UNINITIALIZED && System.currentTimeMillis() < released) Thread.sleep(20)
        assertEquals(AudioRecord.STATE_UNINITIALIZED, microphone!!.state)
        // Pumping the looper for 3.5 s covers the time the cancelled turn would have taken. Any
        // late transcript, reply or stored conversation would show up in the checks below.
        val end = System.currentTimeMillis() + 3_500
        waitFor { System.currentTimeMillis() > end }
        assertTrue(runBlocking { AppContainer.conversationRepository().loadConversations() }.isEmpty())
        assertTrue(ScreenTexts.texts(activity).none { it.contains("seconds of audio") })
    }
}
