/*
 * Turns one stored triple of arguments plus a kind code into a no-argument action, so a single
 * class serves many callbacks. invoke casts first, second and third to the types that the kind
 * expects and either runs app logic or forwards to a library helper. Callers must pair each kind
 * with arguments of exactly those types, or the casts throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Ruler
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.Density
import androidx.customview.poolingcontainer.PoolingContainerListener
import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewModelScope
import com.my.amali.data.model.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Zero-argument callback whose action is selected by [kind].
class DispatchLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Byte) : Action {
    /**
     * Stores the coordinator as first and the callback as second, which is the order kind 14 casts
     * them back in.
     */
    constructor(callback: ValueCallback, coordinator: NodeCoordinator, flag: CancelFlag) : this(coordinator, callback, flag, 14)
    /**
     * Stores value as second and state as third, swapping the parameter order.
     */
    constructor(scope: CoroutineScope, state: MutableState<*>, value: Any?, kind: Byte) : this(scope, value, state, kind)

    override fun invoke(): Any? = when (kind.toInt()) {
        // An option named exactly by the literal goes to the callback with the Boolean state left
        // as it is. Any other name goes to the callback and then sets the state to false.
        0 -> run { (first as ModelOption).let { if (it.name == "<своя модель>") (second as ValueCallback).invoke("<своя модель>") else { (second as ValueCallback).invoke(it.name); (third as MutableState<Boolean>).value = false } }; Unit }
        // The third string argument is always empty.
        1 -> run { (first as (String, String, String) -> Unit).invoke((second as String), (third as String), ""); Unit }
        // Launches a ClipboardLambda in mode 0 in the given scope and returns at once.
        2 -> run { (first as CoroutineScope).launch(block = ClipboardLambda((second as Clipboard), (third as State<*>), null, 0)); Unit }
        // Calls the library's private lambda by class and name, using the stored values as its
        // arguments.
        3 -> libraryLambda(AwaiterQueue::class.java, "addAwaiter\$lambda\$1", first as AwaiterQueue.Awaiter, second as AwaiterQueue<*>, third as Ref.IntRef)
        4 -> libraryLambda(BringIntoViewResponderNode::class.java, "bringIntoView\$lambda\$1", first as BringIntoViewResponderNode, second as LayoutCoordinates, third as Action)
        // The state is passed before the selection manager, which is the reverse of how they are
        // stored.
        5 -> CommonContextMenuAreaKt.c((first as CoroutineScope), (third as MutableState<*>), (second as TextFieldSelectionManager))
        6 -> CommonContextMenuAreaKt.i((first as CoroutineScope), (third as MutableState<*>), (second as TextFieldSelectionState))
        // The Boolean state is cleared before the id check, so it is reset even when there is no
        // conversation.
        7 -> run {
            val viewModel = first as ConversationViewModel
            val onDone = second as Action
            (third as MutableState<Boolean>).value = false
            val id = viewModel.conversation.value?.id
            if (id != null) {
                // ConversationTask runs in mode 3 and gets onDone, so the callback is left to that
                // task.
                viewModel.viewModelScope.launch(block = ConversationTask(viewModel, id, onDone, null, 3))
            }
            Unit
        }
        8 -> run {
            val viewModel = first as ListStateViewModel
            val conversation = second as Conversation
            // Throws NullPointerException for a conversation without an id, before anything is
            // launched and before the state is cleared.
            val id = conversation.id!!
            viewModel.viewModelScope.launch(block = ClipboardLambda(viewModel, id, null, 5))
            (third as MutableState<Conversation?>).value = null
            Unit
        }
        9 -> ExposedDropdownMenuKt.g((first as Action), (second as String), (third as SoftwareKeyboardController))
        10 -> LazyLayoutPagerKt.e((first as State<*>), (second as State<*>), (third as Action))
        11 -> LazyListItemProviderKt.b((first as State<*>), (second as LazyListState), (third as LazyItemScopeImpl))
        12 -> LookaheadCapablePlaceable.c((first as (Any?, Any?) -> Any?), (second as UnitValue), (third as Ruler))
        // The action is passed before the scope, the reverse of the stored order.
        13 -> ModalBottomSheetKt.i((first as SheetState), (third as Action), (second as CoroutineScope))
        14 -> NodeCoordinator.k((second as ValueCallback), (first as NodeCoordinator), (third as CancelFlag))
        15 -> OperationKt.a((first as GapAnchor), (second as SlotWriter), (third as OperationErrorContext))
        16 -> SearchBarKt.v((first as SearchBarValue), (second as AnimationSpec<*>), (third as AnimationSpec<*>))
        17 -> libraryLambda(TextLinkScope::class.java, "LinksComposables\$lambda\$0\$2\$0", first as TextLinkScope, second as AnnotatedString.Range<*>, third as UriHandler)
        18 -> TimePickerKt.d((first as AnalogTimePickerState), (second as Density), (third as MutableState<*>))
        else -> ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool.a((first as AbstractComposeView), (second as `ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$installFor$listener$1`), (third as PoolingContainerListener))
    }
}


/** The attach listener that DisposeOnDetachedFromWindowOrReleasedFromPool installs (an anonymous class of the library). */
private typealias `ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$installFor$listener$1` = android.view.View.OnAttachStateChangeListener
