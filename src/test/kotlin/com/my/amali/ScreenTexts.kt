package com.my.amali

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Reads and drives an activity's Compose screen, and the dialog over it, through their semantics trees. */
object ScreenTexts {
    /**
     * Runs the main looper, then lets [millis] of animations and delays pass. Robolectric draws no frames, and
     * Compose measures a changed layout when the view draws, so each step measures and lays out the windows' Compose
     * roots as Compose's own test rule does.
     */
    fun settle(millis: Long = 3000) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        layOut()
        var left = millis
        while (left > 0) {
            looper.idleFor(Duration.ofMillis(100))
            layOut()
            left -= 100
        }
    }

    private fun layOut() {
        val windows = WindowManagerGlobal.getInstance()
        windows.viewRootNames.forEach { name -> composeRoots(windows.getRootView(name)).forEach { it.measureAndLayoutForTest() } }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    internal fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        listOfNotNull(activity.window.decorView, dialog).flatMap(::composeRoots).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun textOf(node: SemanticsNode): String? {
        val parts = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        return parts.filter { it.isNotBlank() }.joinToString(" ").ifEmpty { null }
    }

    /**
     * Frames come only as the looper's clock advances, so endless animations (the motif background, the waveform,
     * the idle pulse) don't keep idle() busy.
     */
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /**
     * Destroys the activities and lets their last frame request run: Compose's frame dispatcher is shared by the
     * whole process, and left waiting on a frame of this test it would never recompose in the next.
     */
    fun release(controllers: List<ActivityController<*>>) {
        controllers.forEach { it.pause().stop().destroy() }
        repeat(4) {
            Thread.sleep(8)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** The texts on the screen, top to bottom as the tree lists them. */
    fun texts(activity: Activity): List<String> = nodes(activity).mapNotNull(::textOf)

    /** Clicks the [index]-th clickable node that shows [text] (itself or a descendant). */
    fun click(activity: Activity, text: String, index: Int = 0) {
        val all = nodes(activity)
        val target = all.filter { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (textOf(node) == text || node.children.any { textOf(it) == text } ||
                    node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true)
        }.getOrNull(index) ?: all.firstOrNull { textOf(it) == text }?.let { node ->
            generateSequence(node.parent) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        } ?: error("no clickable \"$text\" among ${texts(activity)}")
        target.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types [text] into the first text field of the screen. */
    fun type(activity: Activity, text: String) {
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        settle()
    }

    /** Moves the [index]-th slider of the screen to [value], as a drag that ends there would. */
    fun slide(activity: Activity, index: Int, value: Float) {
        val sliders = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        sliders[index].config[SemanticsActions.SetProgress].action!!.invoke(value)
        settle()
    }

    /** Clicks the [index]-th switch or checkbox of the screen. */
    fun toggle(activity: Activity, index: Int) {
        val toggles = nodes(activity).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        toggles[index].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}
