/*
 * Robolectric tests of the conversation history pages, composed in bare activities over a
 * repository seeded before each test. The seed holds two conversations: "Weather", which is empty,
 * and "Evening", which holds a flashlight exchange. Frames are paused before each test, and every
 * activity built through activity() is recorded in controllers so release can tear them all down
 * afterwards. Interaction goes through Compose semantics: nodes gathers the activity's and any
 * dialog's nodes, texts flattens their text, and clicks or text edits invoke the nodes' semantics
 * actions. Each of these steps is followed by waitFor, which settles the UI in steps until a
 * condition holds or ten seconds pass.
 */
package unnamed

import android.app.Activity
import android.content.ClipboardManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import com.my.amali.R
import com.my.amali.ScreenTexts
import com.my.amali.data.model.ChatMessage
import com.my.amali.data.model.Conversation
import com.my.amali.data.model.MessageRole
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private lateinit var weather: Conversation
    private lateinit var lights: Conversation

    @Before
    fun setUp(): Unit = runBlocking {
        AppContainer.init(RuntimeEnvironment.getApplication())
        // Clearing the settings store gives every test default settings even though the container
        // is initialised again for each one.
        AppContainer.settingsRepository().dataStore.edit { it.clear() }
        val repository = AppContainer.conversationRepository()
        weather = repository.createConversation("Weather")
        lights = repository.createConversation("Evening")
        // Only "Evening" gets messages, so a search for "flashlight" can match it through its
        // message text while its title does not contain the word.
        val messages = listOf(
            ChatMessage(role = MessageRole.USER, content = "turn on the flashlight"),
            ChatMessage(role = MessageRole.ASSISTANT, content = "The flashlight is on.", actions = listOf("set_flashlight")),
        )
        // The map replaces just the conversation with the matching id and keeps the other
        // unchanged.
        repository.update { list -> list.map { if (it.id == lights.id) it.copy(messages = messages, contextSummary = "lights", summarizedCount = 1) else it } }
    }

    /**
     * Filled by activity() and handed to release after each test.
     */
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<ComponentActivity>>()

    @Before
    fun pauseFrames() = ScreenTexts.pauseFrames()

    @After
    fun release() = ScreenTexts.release(controllers)

    private fun activity(content: @androidx.compose.runtime.Composable () -> Unit): ComponentActivity {
        // setup() takes the activity to resumed, and waitFor { true } still settles once, so the
        // content is composed before the activity is returned.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also(controllers::add).get()
        activity.setContent(content = content)
        waitFor { true }
        return activity
    }

    private fun waitFor(done: () -> Boolean) {
        // A ten-second deadline shared by every settle round of this wait.
        val end = System.currentTimeMillis() + 10_000
        do {
            ScreenTexts.settle(200)
            Thread.sleep(20)
            // The deadline is checked after each settle and before the condition, so a wait that
            // runs past it fails with "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end)
        } while (!done())
    }

    /** The semantics nodes of the activity and of the dialog over it. */
    private fun nodes(activity: Activity) = ScreenTexts.nodes(activity)

    /**
     * A node can carry several text parts; all of them are kept in node order, and a node without
     * text adds nothing.
     */
    private fun texts(activity: Activity) = nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The clickable node that shows [label] as its text or its icon's description, or holds it. */
    private fun clickable(activity: Activity, label: String) = nodes(activity).first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(node) + node.children).any { child ->
            child.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true ||
                child.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        }
    }

    private fun click(activity: Activity, label: String) {
        // The click lambda is invoked directly, then the UI is settled so its effects are shown;
        // first() above throws if no node matches.
        clickable(activity, label).config[SemanticsActions.OnClick].action!!.invoke()
        ScreenTexts.settle(200)
    }

    @Test
    fun historyListSearchesAndDeletes() {
        var opened: Any? = null
        // The callback records the id the list opens and hands it back unchanged.
        val activity = activity { ConversationListScreen(null, ValueCallback { opened = it; it }) }
        waitFor { texts(activity).containsAll(listOf("Weather", "Evening")) }

        // The search matches the message text as well as the title.
        val field = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("flashlight"))
        // Typing "flashlight" must hide "Weather", whose title and empty message list both lack
        // the word.
        waitFor { "Weather" !in texts(activity) }
        assertTrue("Evening" in texts(activity))
        // Clicking the remaining row must open "Evening", so the recorded id is that
        // conversation's.
        click(activity, "Evening")
        assertEquals(lights.id, opened)

        // The field is looked up again after the list recomposed, and setting "" must bring the
        // full list back.
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        waitFor { "Weather" in texts(activity) }
        val delete = activity.getString(R.string.history_delete)
        // The delete button for "Weather" is the clickable node that has a child with the delete
        // description and an ancestor with a child showing "Weather"; this keeps the matching
        // "Evening" button from being picked.
        nodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(delete) == true } &&
                generateSequence(node.parent) { it.parent }.any { parent -> parent.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Weather" } == true } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Deleting asks first: the confirmation text must appear before the dialog's delete button
        // is clicked.
        waitFor { activity.getString(R.string.history_delete_confirm) in texts(activity) }
        click(activity, activity.getString(R.string.common_delete))
        waitFor { "Weather" !in texts(activity) }
        // The repository must end with only the "Evening" id, so the deletion reached storage and
        // not just the screen.
        assertEquals(listOf(lights.id), runBlocking { AppContainer.conversationRepository().loadConversations().map { it.id } })
    }

    @Test
    fun conversationDetailCopiesAndResumes() {
        var resumed: String? = null
        val activity = activity { ConversationDetailScreen(lights.id, {}, { resumed = it }) }
        waitFor { "The flashlight is on." in texts(activity) }
        // The assistant message stores the action set_flashlight, which is expected on screen as
        // "Set flashlight".
        assertTrue(texts(activity).contains("Set flashlight"))

        // A long press on an assistant message copies it.
        nodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnLongClick) != null && node.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "The flashlight is on." } == true }
        }.config[SemanticsActions.OnLongClick].action!!.invoke()
        // One settle round lets the copy reach the clipboard.
        waitFor { true }
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("The flashlight is on.", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Resuming must hand the shown conversation's id to the callback.
        click(activity, activity.getString(R.string.history_resume))
        assertEquals(lights.id, resumed)

        // The assistant takes the picked conversation up, then hands the pending id back.
        var consumed = false
        // A second activity hosts the assistant screen with the "Evening" id pending; its last
        // callback sets consumed, which waitFor waits on.
        val assistant = activity { ReplyCardComponents.Screen({}, {}, lights.id, { consumed = true }) }
        waitFor { consumed }
        assertTrue("The flashlight is on." in texts(assistant))
        // The view model comes from the assistant activity's store, so it is the one the screen
        // used; its two history entries are the two messages seeded in setUp.
        val model = androidx.lifecycle.ViewModelProvider(assistant)[ChatViewModel::class.java]
        assertEquals(lights.id, model.conversationId)
        assertEquals(2, model.history.size)
    }
}
