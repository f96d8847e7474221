/*
 * Packs many one-argument callbacks into a single function type, where the kind byte chosen at
 * construction picks the body invoke runs. Each branch casts its argument to the type it expects,
 * so any other type throws ClassCastException. Some branches return a value such as a key, a label
 * or an animation spec. Others set semantics or navigation options on their receiver and fall
 * through to return Unit. Kind 10 builds two more instances, kinds 11 and 12, as slide offset
 * functions.
 */
package unnamed

import android.content.Context

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.TextLayoutResult

import com.my.amali.data.ai.AudioPlayer

import androidx.navigation.NavOptionsBuilder

import java.util.Locale

// Several small lambdas merged into one class; kind selects which body runs.
class UiActionLambda(val kind: Byte) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kinds outside 0 to 28, including negative bytes, reach the else branch.
        when (kind.toInt()) {
            // Kinds 0 and 14 to 26 and the else branch pass the argument, with a class name and a
            // member name, to libraryLambda and return its result.
            0 -> return libraryLambda("androidx.compose.material3.AppBarKt", "TopAppBarLayout_lyUyIHI\$lambda\$51\$lambda\$41\$lambda\$40", p1 as SemanticsPropertyReceiver)

            1 -> {
                // Only checks the argument type, so the result is Unit.
                p1 as KeyboardActionScope
            }

            2 -> {
                val p: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // Marks the node as a button with a fixed description; kinds 3 and 6 do the same
                // with other text.
                p.role = Role.Button
                p.contentDescription = "Очистить"
            }

            3 -> {
                val p: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                p.role = Role.Button
                p.contentDescription = "Очистить поиск"
            }

            4 -> {
                val p: AppEntry = p1 as AppEntry
                // Builds a key from the id, so id 7 gives pin-7.
                return "pin-" + p.id
            }

            5 -> {
                val p: AppInfo = p1 as AppInfo
                return p.name
            }

            6 -> {
                val p: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                p.role = Role.Button
                p.contentDescription = "Добавить название"
            }

            7 -> {
                val p: AppInfo = p1 as AppInfo
                // Turns the selection flag into a number, true to 1 and false to 0, so it can
                // serve as a sort key.
                return if (p.selected) 1 else 0
            }

            8 -> {
                val p: AppInfo = p1 as AppInfo
                // Locale.ROOT keeps the lowercase form the same whatever the device locale is.
                return p.label.lowercase(Locale.ROOT)
            }

            9 -> {
                val p: GlowMode = p1 as GlowMode
                return p.name
            }

            10 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Enter fades in while sliding up from below; exit fades out while sliding up.
                return (fadeIn(tween(260)) + slideInVertically(tween(320), UiActionLambda(11) as (Int) -> Int))
                    .togetherWith(
                        fadeOut(tween(160)) + slideOutVertically(tween(220), UiActionLambda(12) as (Int) -> Int)
                    )
            }

            // The slide offset is one sixth of the full height, so with a 600-pixel height the
            // entering content starts 100 pixels below.
            11 -> return (p1 as Int) / 6
            // The sixth is negated, so with a 600-pixel height the exiting content moves up by 100
            // pixels.
            12 -> return -(p1 as Int) / 6
            13 -> return AudioPlayer.handleLevel(p1 as Float)
            14 -> return libraryLambda("androidx.compose.ui.node.BackwardsCompatNodeKt", "updateModifierLocalConsumer\$lambda\$0", p1)
            15 -> return libraryLambda("androidx.compose.ui.node.BackwardsCompatNodeKt", "onDrawCacheReadsChanged\$lambda\$0", p1)
            16 -> return libraryLambda("androidx.compose.material3.BadgeKt", "badgeBounds\$lambda\$7\$lambda\$5", p1 as RulerScope)
            17 -> return libraryLambda("androidx.compose.foundation.text.BasicSecureTextFieldKt", "BasicSecureTextField_ltb6GB4\$lambda\$4\$0", p1 as SemanticsPropertyReceiver)
            18 -> return libraryLambda("androidx.compose.foundation.text.BasicSecureTextField_androidKt", "resetPasswordVisibilitySettingFactory\$lambda\$0", p1 as Context)
            19 -> return libraryLambda("androidx.compose.foundation.text.BasicSecureTextField_androidKt", "passwordVisibilitySettingFactory\$lambda\$0", p1 as Context)
            20 -> return libraryLambda("androidx.compose.foundation.text.BasicTextFieldKt", "BasicTextField\$lambda\$13\$0", p1 as TextLayoutResult)
            21 -> return libraryLambda("androidx.compose.foundation.text.BasicTextFieldKt", "BasicTextField\$lambda\$29\$0", p1 as TextLayoutResult)
            22 -> return libraryLambda("androidx.compose.foundation.text.BasicTextFieldKt", "BasicTextField\$lambda\$23\$0", p1 as TextLayoutResult)
            23 -> return libraryLambda("androidx.compose.foundation.text.BasicTextFieldKt", "BasicTextField\$lambda\$26\$0", p1 as TextLayoutResult)
            24 -> return libraryLambda("androidx.compose.foundation.text.BasicTextKt", "selectionIdSaver\$lambda\$1", p1 as Long)
            25 -> return libraryLambda("androidx.compose.foundation.BorderKt", "drawContentWithoutBorder\$lambda\$0", p1 as ContentDrawScope)
            26 -> return libraryLambda("androidx.compose.material3.BottomAppBarState\$Companion", "Saver\$lambda\$1", p1 as List<*>)
            27 -> return p1 as Int

            // A tab switch's navigation options, set in place; returns Unit.
            28 -> {
                val p: NavOptionsBuilder = p1 as NavOptionsBuilder
                // Pops back to the assistant destination and saves the state of the popped
                // screens, so restoreState can bring it back on a later return.
                p.popUpTo("assistant") { saveState = true }
                // Avoids stacking a second copy when the target is already on top.
                p.launchSingleTop = true
                p.restoreState = true
            }

            else -> return libraryLambda("androidx.compose.material3.BottomSheetScaffoldKt", "rememberStandardBottomSheetState\$lambda\$5\$lambda\$4", p1)
        }
        // Branches that set properties on their receiver instead of returning a value reach this
        // line and yield Unit.
        return Unit
    }
}
