/*
 * Packs two stored values and a kind byte into a no-argument function. Its invoke casts the values
 * to the types that kind expects, then either passes them to a library helper (often through
 * libraryLambda with a class and member name) or runs its own step. The steps written out here pop
 * a navigator's back stack down to an entry, open the system write-settings screen, save a colour
 * setting from a dialog, and build a map of alternative JSON names. The private helpers below give
 * kind 12 the navigator state's lock and back stack, and give kind 19 its colour value and task.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class, kotlinx.serialization.ExperimentalSerializationApi::class, androidx.compose.ui.ExperimentalMediaQueryApi::class)

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.modifiers.SelectableTextAnnotatedStringNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.ToggleableAppBarItem
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.LinkComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiMediaScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.input.pointer.HitPathTracker
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlinx.coroutines.launch
import androidx.collection.MutableScatterSet
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.namingStrategy

/**
 * The kind given at construction must match the pair of types its branch casts to; a mismatch
 * shows up only when invoke runs, as a ClassCastException.
 */
internal class DelegatingAction : () -> Any? {
    /**
     * Values 0 through 28 each have their own branch in invoke; any other value takes the else
     * branch.
     */
    private val kind: Byte
    private val first: Any?
    private val second: Any?

    constructor(first: NavigatorState, second: NavBackStackEntry, unused: Boolean) {
        kind = 12
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind 5; invoke hands the node (second) to LayoutNode.b before the reference (first).
     */
    constructor(second: LayoutNode, first: Ref.ObjectRef<Any?>) {
        kind = 5
        this.second = second
        this.first = first
    }

    constructor(first: Any?, second: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Branches with a return give back their call's result; kinds 17, 12, 16, 19 and 18 fall
     * through to the final Unit.
     */
    override fun invoke(): Any? {
        when (kind.toInt()) {
            // Kinds 28, 27, 0, 1, 3, 22, 10, 2, 26 and 15 pass libraryLambda a class, a member
            // name and the two values, and return whatever it returns.
            28 -> return libraryLambda(TransformedTextFieldState::class.java, "codepointTransformedText\$lambda\$0\$0", first as TransformedTextFieldState, second as CodepointTransformation)
            27 -> return libraryLambda(TransformedTextFieldState::class.java, "outputTransformedText\$lambda\$0\$0", first as TransformedTextFieldState, second as OutputTransformation)
            // Calls the stored one-argument function with second, which may be null; the
            // function's result is dropped and invoke returns Unit.
            17 -> {
                @Suppress("UNCHECKED_CAST")
                (first as kotlin.jvm.functions.Function1<PermissionType?, Unit?>).invoke(second as PermissionType?)
            }
            11 -> return MediaQueryKt.b(first as UiMediaScope, second as State<*>)
            12 -> {
                val b = first as NavigatorState
                val c = second as NavBackStackEntry
                // The list is read and the shortened one written under the state's own lock, so
                // another holder of that lock cannot change the stack between the two steps.
                synchronized(b.lock) {
                    val mutableStateFlow = b.entries
                    val currentList = mutableStateFlow.value as Iterable<*>
                    val newList = ArrayList<NavBackStackEntry>()

                    // Keeps only the entries in front of the given one.
                    for (item in currentList) {
                        val entry = item as NavBackStackEntry
                        // Matching uses equals, and the match is dropped along with everything
                        // after it: [A, B, C, D] with C gives [A, B]. If the entry is absent,
                        // every entry is kept.
                        if (entry == c) break
                        newList.add(entry)
                    }

                    // A new list replaces the old one; StateFlow compares values by equality, so
                    // if nothing was removed, collectors see no new value.
                    mutableStateFlow.value = newList
                }
            }
            0 -> return libraryLambda(FocusTargetNode::class.java, "invalidateFocus\$lambda\$0", first as Ref.ObjectRef<Any?>, second as FocusTargetNode)
            1 -> return libraryLambda(FocusableNode::class.java, "retrievePinnableContainer\$lambda\$0", first as Ref.ObjectRef<Any?>, second as FocusableNode)
            13 -> return NavigationDrawerKt.c(
                first as DrawerState,
                second as MutableFloatState
            )

            14 -> {
                val f = first as DrawerValue
                @Suppress("UNCHECKED_CAST")
                val g = second as kotlin.jvm.functions.Function1<DrawerValue?, Boolean?>
                // The function goes to NavigationDrawerKt.x before the value, the reverse of how
                // the pair is stored; kind 24 does the same with SwipeToDismissBoxKt.f.
                return NavigationDrawerKt.x(g, f)
            }

            24 -> {
                val f = first as SwipeToDismissBoxValue
                @Suppress("UNCHECKED_CAST")
                val g = second as kotlin.jvm.functions.Function1<SwipeToDismissBoxValue?, Boolean?>
                return SwipeToDismissBoxKt.f(g, f)
            }
            3 -> return libraryLambda(HitPathTracker::class.java, "addHitPath_QJqDSyo\$lambda\$0", first as HitPathTracker, second as Modifier.Node)
            22 -> return libraryLambda(SelectableTextAnnotatedStringNode::class.java, "retrievePinnableContainer\$lambda\$0", first as Ref.ObjectRef<Any?>, second as SelectableTextAnnotatedStringNode)
            // Kinds 8, 6, 7 and 9 pass their pair straight through in stored order.
            8 -> return LazySaveableStateHolderKt.a(first as SaveableStateRegistry, second as SaveableStateHolder)
            6 -> return LazyGridItemProviderKt.b(first as State<*>, second as LazyGridState)
            7 -> return LazyLayoutPagerKt.c(first as State<*>, second as PagerState)
            9 -> return LazyStaggeredGridItemProviderKt.a(first as State<*>, second as LazyStaggeredGridState)
            10 -> return libraryLambda(LinkComposer::class.java, "insertMovableContentGuarded\$lambda\$0\$0\$1\$0\$0\$0\$0\$0", first as LinkComposer, second as MovableContentStateReference)
            2 -> return libraryLambda(GapComposer::class.java, "insertMovableContentGuarded\$lambda\$0\$0\$1\$0\$0\$0\$0", first as GapComposer, second as MovableContentStateReference)
            16 -> {
                val c = second as Context
                runCatching {
                    // FLAG_ACTIVITY_NEW_TASK lets the start work from a Context that is not an
                    // Activity. runCatching swallows a failed start, such as no activity handling
                    // the intent, so invoke still returns Unit.
                    c.startActivity(
                        Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:${c.packageName}"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                }
            }
            19 -> {
                val b = first as SettingsViewModel
                @Suppress("UNCHECKED_CAST")
                (second as MutableState<Boolean>).value = false
                // ColorSetting.entries[1] throws IndexOutOfBoundsException if the enum has fewer
                // than two entries.
                val update = StateUpdate(1)
                CommonExtensions.scopeOf(b).launch(block = ViewModelTask(b, update, null, 12))
            }
            20 -> return Recomposer.d(first as MutableScatterSet<Any>, second as ControlledComposition)
            // Maps each name listed in an element's JsonNames annotation to that element's index,
            // walking the elements in order.
            4 -> {
                val b = first as SerialDescriptor
                val c = second as Json

                val d = LinkedHashMap<String, Int>()
                CommonExtensions.prepareNames(c, b)
                val kk = b.elementsCount
                for (i in 0 until kk) {
                    // An element with more than one JsonNames annotation gets null here and
                    // contributes no names.
                    val matches = b.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()
                    val names = matches?.names
                    if (names != null) {
                        for (j in names) {
                            val kind = if (b.kind() == TypedConstant.instance) "enum value" else "property"
                            // Any repeat throws, whether the name came from another element or
                            // twice from the same one: names [a, b] on element 0 and [b] on
                            // element 2 fail on the second b, and the message quotes elements 2
                            // and 0.
                            if (d.containsKey(j)) {
                                throw JsonException("The suggested name '$j' for $kind ${b.getElementName(i)} " +
                                        "is already one of the names for $kind ${b.getElementName(d[j]!!)} " +
                                        "in $b")
                            }
                            d[j] = i
                        }
                    }
                }
                // With no names, the shared emptyMap is returned instead of the LinkedHashMap;
                // otherwise the map keeps insertion order.
                return if (d.isEmpty()) emptyMap<String, Int>() else d
            }
            5 -> return LayoutNode.b(second as LayoutNode, first as Ref.ObjectRef<Any?>)
            26 -> return libraryLambda(ToggleableAppBarItem::class.java, "MenuContent\$lambda\$2\$lambda\$1", first as ToggleableAppBarItem, second as AppBarMenuState)
            23 -> return SelectionManager_androidKt.f(first as SelectionManager, second as MutableState<*>)
            25 -> return TextFieldSelectionManager_androidKt.k(first as TextFieldSelectionManager, second as MutableState<*>)
            // Installs second as the handler's action and returns Unit; the action is not called
            // here.
            18 -> {
                (first as ChannelBackHandler).action = second as suspend (Any?) -> Unit
            }
            15 -> return libraryLambda(NextFrameEndCallbackQueue::class.java, "onNewAwaiters\$lambda\$0", first as NextFrameEndCallbackQueue, second as () -> Any?)
            21 -> return RetainKt.a(first as RetainedValueHolder<*>, second as RetainedValuesStore)
            else -> return ViewCompositionStrategy.DisposeOnDetachedFromWindow.a(
                first as AbstractComposeView,
                second as `ViewCompositionStrategy$DisposeOnDetachedFromWindow$installFor$listener$1`
            )
        }
        return Unit
    }
}


/** The navigator state's lock and its writable back stack (kind 12's pop), which it keeps to itself. */
private val NavigatorState.lock: Any
    get() = NavigatorState::class.java.getDeclaredField("backStackLock").apply { isAccessible = true }.get(this)!!

/**
 * Read through libraryLambda on every access; the result must be a MutableStateFlow or the cast
 * throws. Kind 12 writes the popped list back into it.
 */
@Suppress("UNCHECKED_CAST")
private val NavigatorState.entries: MutableStateFlow<Any?>
    get() = libraryLambda(NavigatorState::class.java, "access\$get_backStack\$p", this) as MutableStateFlow<Any?>

/*
 * Kind 19 is a settings dialog's confirm: the dialog closes and the view model stores the colour setting of ordinal 1
 * (ViewModelActionLambda's selector 12, the visual theme, through SettingsUpdateLambda).
 */
private fun StateUpdate(ordinal: Int) = ColorSetting.entries[ordinal]

/**
 * selector is narrowed with toByte, keeping only its low eight bits; 12 reaches
 * SettingsUpdateLambda unchanged.
 */
private fun ViewModelTask(@Suppress("UNUSED_PARAMETER") viewModel: SettingsViewModel, value: Any?, completion: Any?, selector: Int) =
    SettingsUpdateLambda(value, completion, selector.toByte())

private object CommonExtensions {
    // viewModelScope is bound to the view model: work launched in it is cancelled when the view
    // model is cleared.
    fun scopeOf(viewModel: ViewModel) = viewModel.viewModelScope

    /** The naming strategy the JSON names map is built under (kotlinx.serialization's own step). */
    fun prepareNames(json: Json, descriptor: SerialDescriptor) = descriptor.namingStrategy(json)
}

/** Kind 4 compares the descriptor's kind as an object. */
private fun SerialDescriptor.kind(): Any = kind

/** The attach listener that DisposeOnDetachedFromWindow installs (an anonymous class of the library). */
private typealias `ViewCompositionStrategy$DisposeOnDetachedFromWindow$installFor$listener$1` = android.view.View.OnAttachStateChangeListener
