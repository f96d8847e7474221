/*
 * Routes many small callbacks through one class: each instance binds a `target` object and a
 * `kind` code, and `invoke` casts `target` and its argument to the types that code expects, then
 * runs the matching body. Some branches do their work inline: rendering collection elements and
 * map entries, navigating to a conversation, starting a search task, setting semantics, testing
 * set membership or clearing focus. The remaining branches pass a library class or class name, a
 * method name and the typed pair to `libraryLambda`. The instance keeps no mutable state, so calls
 * may come in any order, but `target` must match the type its `kind` expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import android.content.res.Resources
import android.os.CancellationSignal
import androidx.collection.IntObjectMap
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.material3.SingleRowTopAppBarOverrideScope
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.ChildSemanticsNode
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.HostDefaultKey
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.AlignmentLines
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.ComposeViewContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

// One callback class shared by many call sites; `kind` selects which body runs on the bound `target`.
class ActionDispatcher(val target: Any?, val kind: Byte) : ValueCallback {
    /**
     * Branches called only for their effect return the shared `unit` value, so every branch
     * returns something non-null, except the library-forwarding branches, whose results come back
     * unchanged from `libraryLambda`.
     */
    override fun invoke(arg: Any?): Any? {
        val unit = UnitValue.INSTANCE
        // The byte is widened to Int before matching, so any kind outside 0..28, including
        // negative bytes, lands in the final else branch.
        return when (kind.toInt()) {
            // Compares by identity to keep a collection that contains itself from recursing while
            // rendering; a null element goes through Kotlin's nullable toString and prints "null".
            0 -> if (arg === target as AbstractCollection<*>?) "(this Collection)" else arg.toString()
            1 -> {
                // `target` may be null here, and then only a null key or value would be printed as
                // "(this Map)".
                val f = target as AbstractMap<*, *>?
                val entry = arg as Map.Entry<*, *>
                val k = entry.key
                // Builds "key=value" with a self-reference guard on each side; for example, key
                // "a" and value 1 give "a=1", and a null value gives "a=null".
                StringBuilder().append(if (k === f) "(this Map)" else k.toString()).append('=')
                    .append(entry.value.let { if (it === f) "(this Map)" else it.toString() })
                    .toString()
            }
            // The casts are evaluated before the call, so pairing a kind with the wrong target or
            // argument type throws ClassCastException.
            2 -> libraryLambda(AlignmentLines::class.java, "recalculate\$lambda\$0", target as AlignmentLines, arg as AlignmentLinesOwner)
            3 -> {
                val router = target as NavHostController
                val id = arg as String
                val marker = ChatConstants.LOAD_MARKER
                // The id is appended to the route without encoding, so id "42" navigates to
                // "conversation/42".
                router.navigate("conversation/" + id)
                unit
            }
            // Kinds 4 and 5 share the accessibility class name but pass different target types, an
            // IntObjectMap and Resources, with the same SemanticsNode argument.
            4 -> libraryLambda(ACCESSIBILITY, "setTraversalValues\$lambda\$0",
                target as IntObjectMap<*>, arg as SemanticsNode
            )
            5 -> libraryLambda(ACCESSIBILITY, "setTraversalValues\$lambda\$1", target as Resources, arg as SemanticsNode)
            6 -> libraryLambda("androidx.compose.foundation.text.AndroidCursorHandle_androidKt", "CursorHandle_USBMPiE\$lambda\$0\$0", target as OffsetProvider, arg as SemanticsPropertyReceiver)
            7 -> libraryLambda(AndroidViewHolder::class.java, "layoutNode\$lambda\$0\$5", target as LayoutNode, arg as Density)
            8 -> libraryLambda(APP_BAR, "BottomAppBarLayout_t5fmz9U\$lambda\$19\$lambda\$18", target as BottomAppBarScrollBehavior, arg as Float)
            9 -> libraryLambda(APP_BAR, "settleAppBarBottom\$lambda\$30", target as BottomAppBarState, arg as AnimationScope<*, *>)
            10 -> {
                val viewModel = target as ChatSearchViewModel
                val query = arg as String
                // The removal runs in the view model's coroutine scope, so invoke returns before it
                // finishes and the work is cancelled with that scope.
                ViewModelScopes.scopeOf(viewModel).launch(
                    block = ChatSearchTask(viewModel, query, null, 0.toByte()) as suspend CoroutineScope.() -> Unit
                )
                // Returns right after launch, before the launched work has run.
                unit
            }
            11 -> {
                val appEntry = target as AppEntry
                val receiver = arg as SemanticsPropertyReceiver
                // Marks the node as a button so accessibility services announce it that way.
                receiver.role = Role.Button
                // The description is a fixed escaped prefix followed by the entry's name, so two
                // entries with the same name get the same description.
                receiver.contentDescription = "\u0423\u0431\u0440\u0430\u0442\u044c " + appEntry.name
                unit
            }
            12 -> {
                val set = target as HashSet<*>
                val info = arg as AppInfo
                // The result works as a sort key: ids already in the set give 0 and the rest give
                // 1, so with set {5}, an app with id 5 yields 0 and one with id 7 yields 1.
                if (set.contains(info.id)) 0 else 1
            }
            13 -> {
                val item = target as AppInfo
                val semanticsPropertyReceiver = arg as SemanticsPropertyReceiver
                // Reads the item's label as the accessibility description, replacing any
                // description set earlier on the same receiver.
                semanticsPropertyReceiver.contentDescription = item.label
                unit
            }
            14 -> libraryLambda("androidx.compose.ui.autofill.AutofillModifierKt", "contentType\$lambda\$0", target as ContentType, arg as SemanticsPropertyReceiver)
            15 -> libraryLambda("androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt", "basicTextContextMenuProvider\$lambda\$1\$0", target as BasicTextContextMenuProvider, arg as DisposableEffectScope)
            16 -> libraryLambda("androidx.compose.foundation.text.BasicTextFieldKt", "BasicTextField\$lambda\$9\$0", target as TextFieldSelectionState, arg as DisposableEffectScope)
            17 -> libraryLambda("androidx.compose.material3.internal.BasicTooltipKt", "BasicTooltipBox\$lambda\$4\$lambda\$3", target as TooltipState, arg as DisposableEffectScope)
            18 -> libraryLambda("androidx.compose.foundation.BasicTooltipKt", "BasicTooltipBox\$lambda\$1\$0", target as BasicTooltipState, arg as DisposableEffectScope)
            19 -> libraryLambda(BorderModifierNode::class.java, "drawWithCacheModifierNode\$lambda\$0", target as BorderModifierNode, arg as CacheDrawScope)
            20 -> libraryLambda("kotlinx.coroutines.channels.BroadcastKt", "broadcast\$lambda\$1", target as ReceiveChannel<*>, arg as Throwable?)
            21 -> libraryLambda(CacheDrawScopeDragShadowCallback::class.java, "cachePicture\$lambda\$0\$1", target as CacheDrawScopeDragShadowCallback, arg as ContentDrawScope)
            22 -> libraryLambda(ChildSemanticsNode::class.java, "applySemantics\$lambda\$1", target as SemanticsPropertyReceiver, arg as TraversableNode)
            23 -> libraryLambda("androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback_androidKt", "launchWithCancellationSignal\$lambda\$0", target as CancellationSignal, arg as Throwable?)
            24 -> libraryLambda(ComposeViewContext::class.java, "ProvideCompositionLocals\$lambda\$1\$0", target as ComposeViewContext, arg as CompositionLocalAccessorScope)
            25 -> libraryLambda("androidx.compose.runtime.CompositionLocalKt", "compositionLocalWithHostDefaultOf\$lambda\$0", target as HostDefaultKey<*>, arg as CompositionLocalAccessorScope)
            26 -> libraryLambda("androidx.compose.foundation.contextmenu.ContextMenuGesturesKt", "contextMenuGestures\$lambda\$0", target as ContextMenuState, arg as Offset)
            27 -> {
                val manager = target as FocusManager
                // This cast only checks the argument's type; the scope is not used after that.
                arg as KeyboardActionScope
                // Clears focus through the bound manager, regardless of which keyboard action
                // fired.
                manager.clearFocus()
                unit
            }
            28 -> libraryLambda("androidx.compose.material3.DatePickerKt", "WeekDays\$lambda\$48\$lambda\$47\$lambda\$45\$lambda\$44", target as Pair<*, *>, arg as SemanticsPropertyReceiver)
            else -> libraryLambda(DefaultSingleRowTopAppBarOverride::class.java, "SingleRowTopAppBar\$lambda\$4\$lambda\$3", target as SingleRowTopAppBarOverrideScope, arg as Float)
        }
    }
}

/**
 * One class name shared by the kind 4 and kind 5 branches, so both resolve against the same
 * accessibility class.
 */
private const val ACCESSIBILITY = "androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat_androidKt"
/**
 * One class name shared by the kind 8 and kind 9 branches, which forward bottom app bar layout and
 * settle work.
 */
private const val APP_BAR = "androidx.compose.material3.AppBarKt"
