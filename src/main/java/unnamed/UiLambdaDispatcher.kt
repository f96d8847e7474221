/*
 * Maps a byte kind, fixed at construction, to one of many unrelated single-argument behaviours, so
 * one class can serve as many callbacks. Kinds 6 to 16 draw stroke outlines into a PathBuilder, 17
 * to 20 and 27 build Compose transitions, 21 to 24 set navigation options, and the rest delegate,
 * compare, cast, divide or set semantics. Kinds 17 and 20 build new dispatchers of kind 25 and 26
 * to compute their slide offsets. No state is kept between calls, and the argument must have the
 * type that the chosen kind casts it to.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavOptionsBuilder
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.my.amali.data.ai.AIOrchestrator

/**
 * Shared single-argument callback; [kind] selects the behaviour. Side-effecting kinds return [Unit].
 */
class UiLambdaDispatcher(private val kind: Byte) : Function1<Any, Any?> {

    /**
     * Each branch casts p1 to the type it needs, so a mismatched argument throws
     * ClassCastException instead of returning null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any? = when (kind.toInt()) {

        0 -> AIOrchestrator.transformEntry(p1 as Map.Entry<*, *>)

        // True for touch, stylus, eraser and unknown pointers; false only for a mouse.
        1 -> p1 as PointerType != PointerType.Mouse

        2 -> Unit.also { p1 as Lifecycle.Event }

        3 -> Unit.also { p1 as SemanticsPropertyReceiver }

        4 -> Unit.also { p1 as SemanticsPropertyReceiver }

        // Unwraps one level of ContextWrapper, or null for a plain Context
        5 -> {
            val context = p1 as Context
            // Only one level is removed: a wrapper around another wrapper returns the inner
            // wrapper, not the innermost Context.
            if (context is ContextWrapper) context.baseContext else null
        }

        6 -> {
            (p1 as PathBuilder).apply {
                // Five vertical strokes, each centred on y = 12: for example, 10.2 to 13.8 is 3.6
                // long with its midpoint at 12.
                moveTo(4f, 10.2f); lineTo(4f, 13.8f)
                moveTo(8f, 6.4f); lineTo(8f, 17.6f)
                moveTo(12f, 3.2f); lineTo(12f, 20.8f)
                moveTo(16f, 7.6f); lineTo(16f, 16.4f)
                moveTo(20f, 10.6f); lineTo(20f, 13.4f)
            }
            Unit
        }
        7 -> {
            (p1 as PathBuilder).apply {
                moveTo(12f, 12.4f); lineTo(12f, 16.6f)
                // An outline with four corners rounded at radius 1.6; addSegment then starts a
                // separate stroke at y = 19.2 rather than closing the outline.
                moveTo(6.2f, 11.2f); arcToRelative(1.6f, 1.6f, 0f, false, true, -1.4f, -2.36f); lineTo(7.4f, 3.94f); arcToRelative(1.6f, 1.6f, 0f, false, true, 1.4f, -0.74f); lineTo(15.2f, 3.2f); arcToRelative(1.6f, 1.6f, 0f, false, true, 1.4f, 0.74f); lineTo(19.2f, 8.84f); arcToRelative(1.6f, 1.6f, 0f, false, true, -1.4f, 2.36f); addSegment(9.4f, 19.2f, 14.6f, 19.2f)
                moveTo(10.4f, 21.4f); lineTo(13.6f, 21.4f)
            }
            Unit
        }
        8 -> {
            (p1 as PathBuilder).apply {
                // Two strokes 12.8 long that cross at (12, 12).
                moveTo(12f, 5.6f); lineTo(12f, 18.4f)
                moveTo(5.6f, 12f); lineTo(18.4f, 12f)
            }
            Unit
        }
        9 -> {
            (p1 as PathBuilder).apply {
                // Three vertical strokes, each centred on y = 12.
                moveTo(5.6f, 9.4f); lineTo(5.6f, 14.6f)
                moveTo(12f, 4.8f); lineTo(12f, 19.2f)
                moveTo(18.4f, 8.2f); lineTo(18.4f, 15.8f)
            }
            Unit
        }
        10 -> {
            (p1 as PathBuilder).apply {
                // Two half circles of radius 2.6 joined by a line. Below them, two quarter arcs of
                // radius 5.2 pass through (12, 16.5), where the last stroke begins.
                moveTo(9.4f, 4.7f); arcToRelative(2.6f, 2.6f, 0f, false, true, 5.2f, 0f); lineTo(14.6f, 10.9f); arcToRelative(2.6f, 2.6f, 0f, false, true, -5.2f, 0f)
                addSegment(6.8f, 10.1f, 6.8f, 11.3f); arcToRelative(5.2f, 5.2f, 0f, false, false, 5.2f, 5.2f); arcToRelative(5.2f, 5.2f, 0f, false, false, 5.2f, -5.2f); lineTo(17.2f, 10.1f)
                moveTo(12f, 16.5f); lineTo(12f, 19.3f)
            }
            Unit
        }
        11 -> {
            (p1 as PathBuilder).apply {
                // A rectangle from 6.2 to 19.8 by 4.6 to 15.2 with corners rounded at radius 2. It
                // is followed by a short inner stroke and an L-shaped stroke offset to the lower
                // left.
                moveTo(8.2f, 4.6f); lineTo(17.8f, 4.6f); arcToRelative(2f, 2f, 0f, false, true, 2f, 2f); lineTo(19.8f, 13.2f); arcToRelative(2f, 2f, 0f, false, true, -2f, 2f); lineTo(8.2f, 15.2f); arcToRelative(2f, 2f, 0f, false, true, -2f, -2f); lineTo(6.2f, 6.6f); arcToRelative(2f, 2f, 0f, false, true, 2f, -2f)
                addSegment(13.2f, 9.2f, 16.6f, 9.2f)
                moveTo(4.2f, 9.4f); lineTo(4.2f, 17.4f); arcToRelative(2f, 2f, 0f, false, false, 2f, 2f); lineTo(14.6f, 19.4f)
            }
            Unit
        }
        12 -> {
            (p1 as PathBuilder).apply {
                // Two horizontal lines, each broken by a gap, with a vertical tick of length 5 in
                // each gap at x = 12.4 and x = 10.8.
                moveTo(4f, 7.4f); lineTo(9.2f, 7.4f)
                moveTo(13.4f, 7.4f); lineTo(20f, 7.4f)
                moveTo(12.4f, 4.9f); lineTo(12.4f, 9.9f)
                moveTo(4f, 16.6f); lineTo(7.6f, 16.6f)
                moveTo(11.8f, 16.6f); lineTo(20f, 16.6f)
                moveTo(10.8f, 14.1f); lineTo(10.8f, 19.1f)
            }
            Unit
        }
        13 -> {
            (p1 as PathBuilder).apply {
                // Every point lies 7.4 from (12, 12), for example (4.6, 12) and (12, 4.6). The run
                // stops at (8.3, 18.41), and the small tail is drawn back from (5.59, 15.7).
                moveTo(5.59f, 15.7f)
                lineTo(4.6f, 12f); lineTo(5.59f, 8.3f); lineTo(8.3f, 5.59f); lineTo(12f, 4.6f)
                lineTo(15.7f, 5.59f); lineTo(18.41f, 8.3f); lineTo(19.4f, 12f); lineTo(18.41f, 15.7f); lineTo(15.7f, 18.41f); lineTo(12f, 19.4f); lineTo(8.3f, 18.41f)
                moveTo(5.59f, 15.7f); addCorner(8f, 18.7f, 4.6f, 18.7f)
            }
            Unit
        }
        14 -> {
            (p1 as PathBuilder).apply {
                // A partial back outline, then a front square 11.2 on a side from (3.6, 9.2).
                moveTo(9.2f, 5.4f); lineTo(9.2f, 3.6f); lineTo(20.4f, 3.6f); lineTo(20.4f, 14.8f); lineTo(18.6f, 14.8f)
                moveTo(3.6f, 9.2f); lineTo(14.8f, 9.2f); addCorner(14.8f, 20.4f, 3.6f, 20.4f)
            }
            Unit
        }
        15 -> {
            (p1 as PathBuilder).apply {
                // Diamond points lie 8.8 from (12, 12). The dot is two half arcs of radius 0.45
                // whose ends are 0.9 apart, a full diameter, so they form one circle.
                moveTo(12f, 3.2f); lineTo(20.8f, 12f); addCorner(12f, 20.8f, 3.2f, 12f)
                moveTo(12f, 8.2f); lineTo(12f, 13.4f)
                moveTo(11.55f, 16.4f); arcToRelative(0.45f, 0.45f, 0f, true, true, 0.9f, 0f); arcToRelative(0.45f, 0.45f, 0f, true, true, -0.9f, 0f); close()
            }
            Unit
        }
        16 -> {
            (p1 as PathBuilder).apply {
                moveTo(5.4f, 5.4f); lineTo(18.6f, 18.6f)
                moveTo(18.6f, 5.4f); lineTo(5.4f, 18.6f)
            }
            Unit
        }

        // Returns an EnterTransition, not a Unit. It fades in over 260 ms and slides in over 300
        // ms from one twenty-fourth of the height below.
        17 -> fadeIn(tween(260, easing = FastOutSlowInEasing)) +
            slideInVertically(
                animationSpec = tween(300, easing = FastOutSlowInEasing),
                initialOffsetY = UiLambdaDispatcher(25) as (Int) -> Int,
            )

        // The exit shrinks only to 99 percent over 180 ms, while the fade out finishes sooner, at
        // 150 ms.
        18 -> fadeOut(tween(150, easing = FastOutSlowInEasing)) +
            scaleOut(
                animationSpec = tween(180, easing = FastOutSlowInEasing),
                targetScale = 0.99f,
            )

        // Mirrors kind 18: fades in over 240 ms while growing from 99 percent.
        19 -> fadeIn(tween(240, easing = FastOutSlowInEasing)) +
            scaleIn(
                animationSpec = tween(260, easing = FastOutSlowInEasing),
                initialScale = 0.99f,
            )

        // The exit fades over 140 ms and slides upward by one twenty-fourth of the height, using
        // kind 26.
        20 -> fadeOut(tween(140, easing = FastOutSlowInEasing)) +
            slideOutVertically(
                animationSpec = tween(200, easing = FastOutSlowInEasing),
                targetOffsetY = UiLambdaDispatcher(26) as (Int) -> Int,
            )

        // Kinds 21 to 24 are navigate() option blocks. 21 keeps "history" below the target and
        // saves its state.
        21 -> (p1 as NavOptionsBuilder).run {
                popUpTo("history") { saveState = true }
            }

        // Removes "onboarding" itself from the back stack.
        22 -> (p1 as NavOptionsBuilder).run {
            popUpTo("onboarding") { inclusive = true }
        }

        // A tab switch: one copy of each tab, whose state is saved and restored.
        23 -> (p1 as NavOptionsBuilder).run {
            popUpTo("assistant") { saveState = true }
            launchSingleTop = true
            restoreState = true
        }

        // Sets the same options as kind 23, so either kind navigates the same way.
        24 -> (p1 as NavOptionsBuilder).run {
                popUpTo("assistant") { saveState = true }
                launchSingleTop = true
                restoreState = true
            }

        // Integer division truncates: a height of 480 gives 20, a height of 30 gives 1, and any
        // height under 24 gives 0, which means no slide.
        25 -> (p1 as Int) / 24

        // The negation applies before the division, and truncation is toward zero, so -480 / 24 is
        // -20 and -30 / 24 is -1, matching the magnitude of kind 25.
        26 -> -(p1 as Int) / 24

        // Pairs an enter and an exit with a deeper 0.96 scale and longer timings than kinds 18 and
        // 19.
        27 -> ContentTransform(
            targetContentEnter = fadeIn(tween(340, easing = FastOutSlowInEasing)) +
                scaleIn(tween(380, easing = FastOutSlowInEasing), initialScale = 0.96f),
            initialContentExit = fadeOut(tween(260, easing = FastOutSlowInEasing)) +
                scaleOut(tween(300, easing = FastOutSlowInEasing), targetScale = 0.96f),
        )
        // Only a boxed Long passes the cast; an Int argument throws. The value comes back
        // unchanged.
        28 -> (p1 as Long).toLong()
        else -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = ""
            // Any kind not listed above, including negative bytes, lands here and requires a
            // SemanticsPropertyReceiver.
            Unit
        }
    }
}

/** A separate stroke from (x1, y1) to (x2, y2). */
private fun PathBuilder.addSegment(x1: Float, y1: Float, x2: Float, y2: Float) {
    // The moveTo starts a new subpath, so the stroke is not joined to the previous point.
    moveTo(x1, y1)
    lineTo(x2, y2)
}

/** Two more edges of the current outline: to (x1, y1), then to (x2, y2). */
private fun PathBuilder.addCorner(x1: Float, y1: Float, x2: Float, y2: Float) {
    // No moveTo here: both edges continue from the current point, so the outline stays connected.
    lineTo(x1, y1)
    lineTo(x2, y2)
}
