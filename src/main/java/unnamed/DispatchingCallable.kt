/*
 * Funnels many two-value callbacks through one class. Each DispatchingCallable holds a target, an
 * argument and a kind byte, and invoke() casts the pair to the types that kind expects and makes
 * one call. Most kinds hand the pair to a library member, either directly, through the private
 * helpers at the bottom, or through libraryLambda with a class and a member name. A few kinds do
 * the work inline, such as setting clipboard text, building an app record or building an enum
 * descriptor. The file-level suppressions let this code reach library members that are not
 * normally visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.view.KeyEvent
import android.view.MotionEvent

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.PasswordVisibilitySetting
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Shared body for many small lambdas; [kind] selects which call is made with the two captured values.
 */
class DispatchingCallable(private val target: Any?, private val argument: Any?, private val kind: Byte) : Action {
    /**
     * Each branch casts target and argument to the types its kind expects, so a value of the wrong
     * type fails with ClassCastException before that branch's call runs.
     */
    override fun invoke(): Any? {
        // kind is a Byte widened to Int, so any value outside 0 to 28, negative bytes included,
        // falls to the else branch, which treats target as a String and argument as a
        // MutableState.
        when (kind.toInt()) {
            // argument is passed uncast, so a value of any type reaches this call.
            0 -> return AnchoredDraggableState.e(
                target as AnchoredDraggableState<*>,
                argument,
            )

            // Here target is the Action and argument the handler, unlike kinds 2 and 3, where
            // target is the view itself.
            1 -> return AndroidComposeView.p(
                target as Action,
                argument as RootForTest.UncaughtExceptionHandler,
            )

            2 -> return AndroidComposeView.d(
                target as AndroidComposeView,
                argument as KeyEvent,
            )

            3 -> return AndroidComposeView.s(
                target as AndroidComposeView,
                argument as MotionEvent,
            )

            4 -> {
                // The scope is cast from target first but passed second; the delegate comes from
                // argument.
                val scope = target as ScrollObservationScope
                return AndroidComposeViewAccessibilityDelegateCompat.d(
                    argument as AndroidComposeViewAccessibilityDelegateCompat,
                    scope,
                )
            }

            // libraryLambda receives the owning class, the member name with its lambda suffixes
            // escaped by \$, and the two values in the order that member takes them.
            5 -> return libraryLambda(AndroidTextContextMenuToolbarProvider::class.java, "snapshotStateObserver\$lambda\$0",
                target as AndroidTextContextMenuToolbarProvider,
                argument as Action,
            )

            // Kinds 6 and 7 go through the file's private helpers, which name their owning class
            // by string.
            6 -> return a(
                target as Channel<Any?>,
                argument,
            )

            7 -> return animatedShapeA(
                target as Channel<*>,
                argument as RoundedCornerShape,
            )

            8 -> {
                val manager = target as ClipboardManager
                val s = argument as String
                // The String is wrapped in an AnnotatedString with no styles before it replaces
                // the clipboard text.
                manager.setText(AnnotatedString(s))
                return Unit
            }

            9 -> {
                // target is a one-argument callback that gets a fresh AppInfo; whatever the
                // callback returns is dropped in favour of Unit.
                val callback = target as ValueSink
                val entry = argument as AppEntry
                // Only package, label and system come from the entry. The third field is always the
                // literal empty string.
                callback.invoke(
                    AppInfo(
                        entry.packageName,
                        entry.label,
                        "",
                        entry.system,
                    ),
                )
                return Unit
            }

            // The DarkModePref is handed through unchanged; the cast only checks its type.
            10 -> {
                (target as ValueSink).invoke(
                    argument as DarkModePref,
                )
                return Unit
            }

            // The cast allows null, so a null argument clears the holder's callback instead of
            // failing.
            11 -> {
                (target as CallbackHolder).callback = argument as Action?
                return Unit
            }

            // The element comes from target and is passed before the node, which comes from
            // argument.
            12 -> return libraryLambda(BackwardsCompatNode::class.java, "updateDrawCache\$lambda\$0",
                target as Modifier.Element,
                argument as BackwardsCompatNode,
            )

            13 -> return b(
                target as PasswordVisibilitySetting,
                argument as MutableState<*>,
            )

            14 -> {
                val value = target as TextFieldValue
                // The state goes in first here, and helper g reorders the two values before they
                // reach the library member.
                return g(
                    argument as MutableState<*>,
                    value,
                )
            }

            15 -> return n(
                target as WindowInfo,
                argument as State<*>,
            )

            16 -> return s(
                target as TextLinkScope,
                argument as AnnotatedString,
            )

            17 -> return c(
                target as CoroutineScope,
                argument as TooltipState,
            )

            // The Action passed as target is the value the helper calls bounds.
            18 -> return bringIntoViewA(
                target as Action,
                argument as LayoutCoordinates,
            )

            19 -> return libraryLambda(ClickableAppBarItem::class.java, "MenuContent\$lambda\$2\$lambda\$1",
                target as ClickableAppBarItem,
                argument as AppBarMenuState,
            )

            // argument is passed uncast here, as in kinds 0 and 6.
            20 -> return libraryLambda(CompositionErrorContextImpl::class.java, "attachComposeStackTrace\$lambda\$0",
                target as CompositionErrorContextImpl,
                argument,
            )

            21 -> {
                val action = target as Action
                val manager = argument as FocusManager
                // The action runs first and focus is cleared only after it returns; if the action
                // throws, focus is left as it was.
                action.invoke()
                manager.clearFocus()
                return Unit
            }

            // Kinds 22 to 24 all call members of the same override; 23 and 24 share a
            // CoroutineScope target but differ in argument type.
            22 -> return DefaultModalWideNavigationRailOverride.f(
                target as Channel<Unit?>,
                argument as ModalWideNavigationRailOverrideScope,
            )

            23 -> return DefaultModalWideNavigationRailOverride.g(
                target as CoroutineScope,
                argument as ModalWideNavigationRailOverrideScope,
            )

            24 -> return DefaultModalWideNavigationRailOverride.e(
                target as CoroutineScope,
                argument as Animatable<*, *>,
            )

            25 -> return k(
                target as TextContextMenuItem,
                argument as TextContextMenuSession,
            )

            26 -> return e(
                target as TextContextMenuDataProvider,
                argument as Action,
            )

            // The entry is popped with false as the second argument, which means its state is not
            // saved, and the branch returns Unit.
            27 -> {
                (target as DialogNavigator).popBackStack(
                    argument as NavBackStackEntry,
                    false,
                )
                return Unit
            }

            28 -> {
                val holder = target as EnumSerializer<*>
                val s = argument as String
                // values reads the serializer's field through the extension below on every call.
                val values = (holder.values as Array<Enum<*>>)
                // The descriptor is named by argument and sized to the constant count, then gets
                // one non-optional element per constant, named by that constant, in array order.
                // For an enum with constants A and B, it ends with two elements, A then B; with no
                // constants it has zero.
                val elements: PluginGeneratedSerialDescriptor = EnumDescriptor(
                    s,
                    values.size,
                )
                for (e in values) {
                    elements.addElement(
                        e.name,
                        false,
                    )
                }
                return elements
            }

            else -> return `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.f(
                target as String,
                argument as MutableState<*>,
            )
        }
    }
}


/** A callback that takes the chosen value (the app's pickers hand theirs on). */
private typealias ValueSink = (Any?) -> Any?

/** The holder whose callback kind 11 replaces (its callback may be cleared). */
private interface CallbackHolder {
    // Nullable, so kind 11 can store null here.
    var callback: Action?
}

/** The picked app as kind 9 builds it: the entry's package, label and system flag (the third field is not kept). */
private fun AppInfo(packageName: String, label: String, @Suppress("UNUSED_PARAMETER") unused: String, system: Boolean) = AppInfo(packageName, label, system)

/** An enum serializer's constants, which its descriptor names (the serializer keeps them to itself). */
private val EnumSerializer<*>.values get() = EnumSerializer::class.java.getDeclaredField("values").apply { isAccessible = true }.get(this)

// The libraries' private lambdas under the R8 names of their merged top-level functions.
private fun a(channel: Channel<Any?>, value: Any?) = libraryLambda("androidx.compose.animation.core.AnimateAsStateKt", "animateValueAsState\$lambda\$7\$0", channel, value)
/**
 * Each helper below forwards its two values to libraryLambda with the owner's class name as a
 * string, unlike the class-literal calls inside invoke.
 */
private fun animatedShapeA(channel: Channel<*>, shape: RoundedCornerShape) =
    libraryLambda("androidx.compose.material3.internal.AnimatedShapeKt", "rememberAnimatedShape\$lambda\$4\$lambda\$3", channel, shape)
/**
 * Called by kind 13 with the setting first and the state second, the same order the member
 * receives.
 */
private fun b(setting: PasswordVisibilitySetting, state: MutableState<*>) =
    libraryLambda("androidx.compose.foundation.text.BasicSecureTextField_androidKt", "rememberPlatformPasswordVisibilitySettingsState\$lambda\$5\$0\$0", setting, state)
/**
 * Parameters are state then value, but the member receives value then state.
 */
private fun g(state: MutableState<*>, value: TextFieldValue) = libraryLambda("androidx.compose.foundation.text.BasicTextFieldKt", "BasicTextField\$lambda\$17\$0", value, state)
/**
 * Called by kind 15; the window info goes before the state.
 */
private fun n(windowInfo: WindowInfo, state: State<*>) = libraryLambda("androidx.compose.foundation.text.BasicTextFieldKt", "BasicTextField\$lambda\$11\$0\$0\$2\$0", windowInfo, state)
/**
 * Called by kind 16 with the scope first and the text second.
 */
private fun s(scope: TextLinkScope, text: AnnotatedString) = libraryLambda("androidx.compose.foundation.text.BasicTextKt", "LayoutWithLinksAndInlineContent_11Od_4g\$lambda\$1\$0", scope, text)
/**
 * Called by kind 17, which pairs a CoroutineScope with the tooltip's state.
 */
private fun c(scope: CoroutineScope, state: TooltipState) = libraryLambda("androidx.compose.material3.internal.BasicTooltipKt", "anchorSemantics\$lambda\$12\$lambda\$11", scope, state)
/**
 * Called by kind 18 with the Action first and the coordinates second.
 */
private fun bringIntoViewA(bounds: Action, coordinates: LayoutCoordinates) =
    libraryLambda("androidx.compose.ui.relocation.BringIntoViewModifierNodeKt", "bringIntoView\$lambda\$0", bounds, coordinates)
/**
 * Called by kind 25 with the menu item first and the session second.
 */
private fun k(item: TextContextMenuItem, session: TextContextMenuSession) =
    libraryLambda(CONTEXT_MENU_DROPDOWN, "DefaultTextContextMenuDropdown\$lambda\$0\$0\$0\$1", item, session)
/**
 * Called by kind 26; position is the Action from invoke's argument.
 */
private fun e(provider: TextContextMenuDataProvider, position: Action) = libraryLambda(CONTEXT_MENU_DROPDOWN, "OpenContextMenu\$lambda\$0\$0", provider, position)

/**
 * Shared by k and e, which name two different members of this same class.
 */
private const val CONTEXT_MENU_DROPDOWN = "androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt"

/** The exposed dropdown box's scope (an anonymous class of the library): its menu anchor's semantics. */
private object `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1` {
    /**
     * menuDescription is the String target and expanded the MutableState argument from invoke's
     * else branch.
     */
    fun f(menuDescription: String, expanded: MutableState<*>) = libraryLambda(
        "androidx.compose.material3.ExposedDropdownMenuKt\$ExposedDropdownMenuBox\$scope\$1\$1", "menuAnchor_2Hz36ac\$lambda\$0", menuDescription, expanded
    )
}
