/*
 * Gives the program plain entry points to private function bodies in the Compose runtime, UI,
 * foundation and Material 3 libraries. Each one forwards to libraryLambda with an owner class and
 * a method name. Objects name the owner as a fully qualified string, which Class.forName loads on
 * every call; extensions on library classes or companions pass a class literal instead and never
 * read their receiver. LibraryLambdas then takes the first declared method, on that class or a
 * superclass, whose name and parameter count match, makes it accessible and invokes it with no
 * receiver, so each named body must be static. Exceptions thrown by a body reach the caller
 * unwrapped, and results come back as Any?, with primitives boxed. The file-level suppressions
 * turn off Kotlin's visibility errors, so this file can reference library declarations that are
 * hidden from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.IndirectPointerInputEventSmoother
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.node.LayoutNode
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.material3.DrawerState
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.SliderDefaults
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.viewinterop.AndroidViewHolder
import com.my.amali.data.model.ChatMessage
import com.my.amali.data.model.MessageRole
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/*
 * The merged dispatchers call the libraries' private lambdas by their R8 names: on the libraries' file classes, which
 * Kotlin cannot name, or on the library classes themselves. The objects below carry the file classes' names and the
 * extensions the classes' R8 names; each runs the library's own lambda by its name (libraryLambda).
 */

private const val M3 = "androidx.compose.material3."
/**
 * These prefixes are joined with a relative class name in each object. A wrong package segment
 * compiles without complaint and only shows up at run time, as a NoClassDefFoundError from
 * LibraryLambdas.call.
 */
private const val UI = "androidx.compose.ui."
/**
 * TEXT already contains the foundation prefix, so owners under the text package are built as TEXT
 * plus a relative name, never as FOUNDATION plus "text.".
 */
private const val TEXT = "androidx.compose.foundation.text."
/**
 * Used for foundation packages outside text, such as pager, lazy, gestures, contextmenu and
 * layout.
 */
private const val FOUNDATION = "androidx.compose.foundation."

/**
 * A zero-argument function passes an empty argument array, so it only matches a method of that
 * name that has no parameters. The backslash before each dollar sign keeps it literal; without it,
 * Kotlin would read $lambda as a string template.
 */
object AccessibilityServiceStateProvider_androidKt {
    fun d() = libraryLambda(M3 + "internal.AccessibilityServiceStateProvider_androidKt", "ObserveState\$lambda\$8\$lambda\$7")
}

object AlertDialogKt {
    /**
     * The body's return value is handed back untyped; callers must cast it to whatever the library
     * lambda produces.
     */
    fun b() = libraryLambda(M3 + "AlertDialogKt", "LocalBasicAlertDialogOverride\$lambda\$7")
}

object AndroidCompositionLocals_androidKt {
    /**
     * One OWNER constant keeps the five lookups on the same class. Nothing is cached between
     * calls: each call reloads the class by name and scans its declared methods again.
     */
    private const val OWNER = UI + "platform.AndroidCompositionLocals_androidKt"
    fun a() = libraryLambda(OWNER, "LocalView\$lambda\$0")
    fun b() = libraryLambda(OWNER, "LocalResourceIdCache\$lambda\$0")
    fun c() = libraryLambda(OWNER, "LocalConfiguration\$lambda\$0")
    fun d() = libraryLambda(OWNER, "LocalImageVectorCache\$lambda\$0")
    fun e() = libraryLambda(OWNER, "LocalContext\$lambda\$0")
}

object AndroidDialog_androidKt {
    /**
     * The name ends in $1$0, not $lambda$0, and must be copied exactly, because the lookup
     * compares whole method names.
     */
    fun f() = libraryLambda(UI + "window.AndroidDialog_androidKt", "Dialog\$lambda\$1\$0")
}

object AndroidPopup_androidKt {
    private const val OWNER = UI + "window.AndroidPopup_androidKt"
    fun b() = libraryLambda(OWNER, "LocalPopupTestTag\$lambda\$0")
    fun i() = libraryLambda(OWNER, "LocalIsInPopupLayout\$lambda\$0")
    fun n() = libraryLambda(OWNER, "Popup\$lambda\$1\$0")
}

/**
 * An extension on a companion passes the outer class literal, so the search starts at
 * AndroidUiDispatcher and walks up its superclasses. The Companion receiver only scopes the call
 * name.
 */
fun AndroidUiDispatcher.Companion.a() = libraryLambda(AndroidUiDispatcher::class.java, "Main_delegate\$lambda\$0")

/**
 * The three AndroidViewHolder functions share one owner and differ only in the body they name;
 * none of them forwards arguments.
 */
internal fun AndroidViewHolder.Companion.h() = libraryLambda(AndroidViewHolder::class.java, "update\$lambda\$0")
internal fun AndroidViewHolder.Companion.l() = libraryLambda(AndroidViewHolder::class.java, "release\$lambda\$0")
internal fun AndroidViewHolder.Companion.n() = libraryLambda(AndroidViewHolder::class.java, "reset\$lambda\$0")

object AppBarDslKt {
    fun a() = libraryLambda(M3 + "AppBarDslKt", "rememberAppBarOverflowState\$lambda\$1\$lambda\$0")
}

object AppBarKt {
    private const val OWNER = M3 + "AppBarKt"
    /**
     * Four arguments are forwarded in this order, so the body must declare exactly four
     * parameters. A wrong count raises NoSuchMethodError. A wrong argument type makes
     * Method.invoke throw IllegalArgumentException, which propagates as it is rather than through
     * the cause-unwrapping path.
     */
    fun b(behavior: Any?, scope: Any?, measurable: Any?, constraints: Any?) =
        libraryLambda(OWNER, "BottomAppBarLayout_t5fmz9U\$lambda\$23\$lambda\$22", behavior, scope, measurable, constraints)
    fun n() = libraryLambda(OWNER, "LocalTwoRowsTopAppBarOverride\$lambda\$36")
    /**
     * n and t reach different override lambdas of the same AppBarKt class, numbered 36 and 33.
     */
    fun t() = libraryLambda(OWNER, "LocalSingleRowTopAppBarOverride\$lambda\$33")
}

object AutofillHighlightKt {
    fun a() = libraryLambda(TEXT + "AutofillHighlightKt", "LocalAutofillHighlightBrush\$lambda\$0")
}

object BasicEdgeToEdgeDialog_androidKt {
    /**
     * The nested $lambda$1$lambda$0 form names an inner lambda; only the exact full string
     * matches.
     */
    fun a() = libraryLambda(M3 + "internal.BasicEdgeToEdgeDialog_androidKt", "BasicEdgeToEdgeDialog\$lambda\$1\$lambda\$0")
}

object BasicSecureTextField_androidKt {
    fun a() = libraryLambda(TEXT + "BasicSecureTextField_androidKt", "LocalTextFieldContentObserverRegistrationExecutor\$lambda\$0")
}

object BasicText_androidKt {
    fun b() = libraryLambda(TEXT + "BasicText_androidKt", "LocalBackgroundTextMeasurementExecutor\$lambda\$0")
}

object BeyondBoundsLayoutKt {
    fun a() = libraryLambda(UI + "layout.BeyondBoundsLayoutKt", "ModifierLocalBeyondBoundsLayout\$lambda\$0")
}

/**
 * BottomAppBarDefaults is used as both receiver and owner class; the receiver value itself is not
 * passed on.
 */
fun BottomAppBarDefaults.a() = libraryLambda(BottomAppBarDefaults::class.java, "exitAlwaysScrollBehavior\$lambda\$1\$lambda\$0")

object CollectionInfo_androidKt {
    fun a() = libraryLambda(UI + "platform.accessibility.CollectionInfo_androidKt", "setCollectionItemInfo\$lambda\$1")
}

/** The lazily made serializers of ChatMessage's role and actions, as its generated serializer keeps them. */
fun ChatMessage.Companion.firstLazyValue(): Any = MessageRole.serializer()

/**
 * Builds a new list-of-strings serializer on each call, so callers that need one shared instance
 * must keep the result themselves.
 */
fun ChatMessage.Companion.secondLazyValue(): Any = ListSerializer(String.serializer())

object CommonContextMenuAreaKt {
    private const val OWNER = TEXT + "CommonContextMenuAreaKt"
    // c and i both reach CommonContextMenuArea bodies with three arguments. Their third argument
    // differs, a manager in one and a selection in the other, and each must sit where that body
    // declares it.
    fun c(scope: Any?, state: Any?, manager: Any?) = libraryLambda(OWNER, "CommonContextMenuArea\$lambda\$3\$0", scope, state, manager)
    fun i(scope: Any?, state: Any?, selection: Any?) = libraryLambda(OWNER, "CommonContextMenuArea\$lambda\$10\$0", scope, state, selection)
}

object ExposedDropdownMenuKt {
    /**
     * Passes onExpandedChange, label and keyboard in that order; any reordering would hand them to
     * the wrong parameters or fail the type check inside Method.invoke.
     */
    fun g(onExpandedChange: Any?, label: Any?, keyboard: Any?) =
        libraryLambda(M3 + "ExposedDropdownMenuKt", "expandable_3_2CpT8\$lambda\$25\$lambda\$24", onExpandedChange, label, keyboard)
}

object LazyLayoutPagerKt {
    /**
     * c and e target two bodies of the same pager provider lambda: $1 takes two arguments and $0
     * takes three. Because the lookup checks the count, swapping the names would raise
     * NoSuchMethodError rather than run the wrong body.
     */
    fun c(latestContent: Any?, state: Any?) =
        libraryLambda(FOUNDATION + "pager.LazyLayoutPagerKt", "rememberPagerItemProviderLambda\$lambda\$0\$1", latestContent, state)
    fun e(latestContent: Any?, pageCount: Any?, state: Any?) =
        libraryLambda(FOUNDATION + "pager.LazyLayoutPagerKt", "rememberPagerItemProviderLambda\$lambda\$0\$0", latestContent, pageCount, state)
}

object LazyListItemProviderKt {
    fun b(latestContent: Any?, state: Any?, scope: Any?) =
        libraryLambda(FOUNDATION + "lazy.LazyListItemProviderKt", "rememberLazyListItemProviderLambda\$lambda\$0\$1", latestContent, state, scope)
}

/**
 * block, ref and ruler reach findRulerValue's body positionally and unchanged; a null argument is
 * passed through as null.
 */
internal fun LookaheadCapablePlaceable.Companion.c(block: Any?, ref: Any?, ruler: Any?) =
    libraryLambda(LookaheadCapablePlaceable::class.java, "findRulerValue\$lambda\$0", block, ref, ruler)

object ModalBottomSheetKt {
    // scope is passed before onDismiss, the reverse of this function's parameter order. The
    // library body receives the arguments in the order passed here.
    fun i(sheetState: Any?, onDismiss: Any?, scope: Any?) =
        libraryLambda(M3 + "ModalBottomSheetKt", "ModalBottomSheet_YbuCTN8\$lambda\$4\$lambda\$3", sheetState, scope, onDismiss)
}

internal fun NodeCoordinator.Companion.k(block: Any?, coordinator: Any?, flag: Any?) =
    libraryLambda(NodeCoordinator::class.java, "updateLayerParameters\$lambda\$1", block, coordinator, flag)

object OperationKt {
    // The owner sits in a runtime package that no prefix constant covers, so its full name is
    // written out.
    fun a(anchor: Any?, writer: Any?, context: Any?) =
        libraryLambda("androidx.compose.runtime.composer.gapbuffer.changelist.OperationKt", "attachComposeStackTrace\$lambda\$0", anchor, writer, context)
}

object TimePickerKt {
    fun d(state: Any?, density: Any?, center: Any?) =
        libraryLambda(M3 + "TimePickerKt", "ClockText\$lambda\$74\$lambda\$73", state, density, center)
}

/**
 * The owner is the nested strategy class itself; its declared methods are scanned before those of
 * any superclass.
 */
fun ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool.a(view: Any?, listener: Any?, poolingListener: Any?) =
    libraryLambda(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool::class.java, "installFor\$lambda\$1", view, listener, poolingListener)

/**
 * The backticked name holds a dollar sign, which Kotlin allows. The four functions all pass
 * content, composer and changed, and differ only in the numbered lambda they name.
 */
object `ComposableSingletons$BasicTextFieldKt` {
    private const val OWNER = TEXT + "ComposableSingletons\$BasicTextFieldKt"
    fun a(content: Any?, composer: Any?, changed: Any?) = libraryLambda(OWNER, "lambda_759698998\$lambda\$0", content, composer, changed)
    // The double underscore is part of the method name and must stay exactly as written.
    fun b(content: Any?, composer: Any?, changed: Any?) = libraryLambda(OWNER, "lambda__665310900\$lambda\$0", content, composer, changed)
    fun c(content: Any?, composer: Any?, changed: Any?) = libraryLambda(OWNER, "lambda_444370233\$lambda\$0", content, composer, changed)
    fun d(content: Any?, composer: Any?, changed: Any?) = libraryLambda(OWNER, "lambda_486633673\$lambda\$0", content, composer, changed)
}

object `ComposableSingletons$ContextMenuUiKt` {
    fun a(colors: Any?, composer: Any?, changed: Any?) =
        libraryLambda(FOUNDATION + "contextmenu.ComposableSingletons\$ContextMenuUiKt", "lambda__1455401925\$lambda\$0", colors, composer, changed)
}

object `ComposableSingletons$CoreTextFieldKt` {
    fun a(content: Any?, composer: Any?, changed: Any?) =
        libraryLambda(TEXT + "ComposableSingletons\$CoreTextFieldKt", "lambda_559628295\$lambda\$0", content, composer, changed)
}

object DragGestureDetectorKt {
    fun p(change: Any?, previous: Any?, offset: Any?) =
        libraryLambda(FOUNDATION + "gestures.DragGestureDetectorKt", "detectDragGestures\$lambda\$6", change, previous, offset)
}

object WindowInsetsConnection_androidKt {
    fun b(modifier: Any?, composer: Any?, changed: Any?) =
        libraryLambda(FOUNDATION + "layout.WindowInsetsConnection_androidKt", "imeNestedScroll\$lambda\$1", modifier, composer, changed)
}

object BadgeKt {
    /**
     * Passes the usual measure-block trio of scope, measurable and constraints to the badgeBounds
     * body.
     */
    fun c(scope: Any?, measurable: Any?, constraints: Any?) = libraryLambda(M3 + "BadgeKt", "badgeBounds\$lambda\$7", scope, measurable, constraints)
}

object AccessibilityUtilKt {
    private const val OWNER = M3 + "internal.AccessibilityUtilKt"
    /**
     * d and f reach the vertical and horizontal semantics-bounds bodies, which have different
     * numbers, with the same three arguments.
     */
    fun d(scope: Any?, measurable: Any?, constraints: Any?) = libraryLambda(OWNER, "IncreaseVerticalSemanticsBounds\$lambda\$4", scope, measurable, constraints)
    fun f(scope: Any?, measurable: Any?, constraints: Any?) = libraryLambda(OWNER, "IncreaseHorizontalSemanticsBounds\$lambda\$1", scope, measurable, constraints)
}

/**
 * The receiver SliderDefaults only scopes the call; the lookup runs on its class.
 */
fun SliderDefaults.b(scope: Any?, measurable: Any?, constraints: Any?) =
    libraryLambda(SliderDefaults::class.java, "TrackImpl_xlyIBlM\$lambda\$44\$lambda\$43", scope, measurable, constraints)

/**
 * Fully qualified to tell the Material 3 internal AnchoredDraggableState apart from the imported
 * foundation one. Both define a Saver$lambda$0, but each lookup runs on its own companion class.
 */
internal fun androidx.compose.material3.internal.AnchoredDraggableState.Companion.a(scope: Any?, state: Any?) =
    libraryLambda(androidx.compose.material3.internal.AnchoredDraggableState.Companion::class.java, "Saver\$lambda\$0", scope, state)

/**
 * The three foundation Saver functions pass the same two arguments to bodies 0, 3 and 6 of one
 * companion class.
 */
fun AnchoredDraggableState.Companion.a(scope: Any?, state: Any?) = libraryLambda(AnchoredDraggableState.Companion::class.java, "Saver\$lambda\$0", scope, state)
fun AnchoredDraggableState.Companion.b(scope: Any?, state: Any?) = libraryLambda(AnchoredDraggableState.Companion::class.java, "Saver\$lambda\$3", scope, state)
fun AnchoredDraggableState.Companion.d(scope: Any?, state: Any?) = libraryLambda(AnchoredDraggableState.Companion::class.java, "Saver\$lambda\$6", scope, state)

fun BottomAppBarState.Companion.a(scope: Any?, state: Any?) = libraryLambda(BottomAppBarState.Companion::class.java, "Saver\$lambda\$0", scope, state)

/**
 * The lookup runs on CarouselPagerState's companion class, not on CarouselPagerState itself.
 */
internal fun CarouselPagerState.Companion.g(scope: Any?, state: Any?) = libraryLambda(CarouselPagerState.Companion::class.java, "Saver\$lambda\$0", scope, state)

fun CarouselState.Companion.c(scope: Any?, state: Any?) = libraryLambda(CarouselState.Companion::class.java, "Saver\$lambda\$1", scope, state)

object `ComposableSingletons$AndroidDialog_androidKt` {
    // Composable singleton bodies here take only composer and changed, so a two-argument call
    // matches them.
    fun a(composer: Any?, changed: Any?) = libraryLambda(UI + "window.ComposableSingletons\$AndroidDialog_androidKt", "lambda_210148896\$lambda\$0", composer, changed)
}

object `ComposableSingletons$AndroidPopup_androidKt` {
    fun a(composer: Any?, changed: Any?) = libraryLambda(UI + "window.ComposableSingletons\$AndroidPopup_androidKt", "lambda__1131826196\$lambda\$0", composer, changed)
}

object `ComposableSingletons$CompositionKt` {
    private const val OWNER = "androidx.compose.runtime.ComposableSingletons\$CompositionKt"
    fun a(composer: Any?, changed: Any?) = libraryLambda(OWNER, "lambda_954879418\$lambda\$0", composer, changed)
    fun b(composer: Any?, changed: Any?) = libraryLambda(OWNER, "lambda_1918065384\$lambda\$0", composer, changed)
}

object IconButtonKt {
    private const val OWNER = M3 + "IconButtonKt"
    /**
     * Each IconButtonKt function passes a single receiver argument to a different button's inner
     * lambda.
     */
    fun c(receiver: Any?) = libraryLambda(OWNER, "SurfaceIconButton\$lambda\$23\$lambda\$22", receiver)
    fun h(receiver: Any?) = libraryLambda(OWNER, "SurfaceIconToggleButton\$lambda\$26\$lambda\$25", receiver)
    fun i(receiver: Any?) = libraryLambda(OWNER, "OutlinedIconToggleButton\$lambda\$20\$lambda\$19", receiver)
    fun n(receiver: Any?) = libraryLambda(OWNER, "FilledIconToggleButton\$lambda\$12\$lambda\$11", receiver)
    fun o(receiver: Any?) = libraryLambda(OWNER, "FilledTonalIconToggleButton\$lambda\$16\$lambda\$15", receiver)
}

object IconKt {
    fun g(scope: Any?) = libraryLambda(M3 + "IconKt", "Icon\$lambda\$12\$lambda\$11\$lambda\$9\$lambda\$7", scope)
}

object ImeEditCommand_androidKt {
    fun g(buffer: Any?) = libraryLambda(TEXT + "input.internal.ImeEditCommand_androidKt", "finishComposingText\$lambda\$0", buffer)
}

/**
 * a and b name bodies 1 and 2 of the same smoothing function, each called with the one change
 * argument.
 */
internal fun IndirectPointerInputEventSmoother.Companion.a(change: Any?) =
    libraryLambda(IndirectPointerInputEventSmoother::class.java, "smoothEventPosition_tuRUvjQ\$lambda\$1", change)
internal fun IndirectPointerInputEventSmoother.Companion.b(change: Any?) =
    libraryLambda(IndirectPointerInputEventSmoother::class.java, "smoothEventPosition_tuRUvjQ\$lambda\$2", change)

object InspectableValueKt {
    fun a(info: Any?) = libraryLambda(UI + "platform.InspectableValueKt", "NoInspectorInfo\$lambda\$0", info)
}

object LayoutKt {
    fun c(node: Any?) = libraryLambda(UI + "layout.LayoutKt", "MultiMeasureLayout\$lambda\$0\$0", node)
}

object LazyGridMeasureKt {
    fun c(scope: Any?) = libraryLambda(FOUNDATION + "lazy.grid.LazyGridMeasureKt", "measureLazyGrid_t1x4au0\$lambda\$2", scope)
}

/**
 * The owner is LazyGridState itself, not its Companion, unlike the AnchoredDraggableState Saver
 * lookups above. The one list argument is forwarded as given.
 */
fun LazyGridState.Companion.d(list: Any?) = libraryLambda(LazyGridState::class.java, "Saver\$lambda\$1", list)

object LazyGridStateKt {
    private const val OWNER = FOUNDATION + "lazy.grid.LazyGridStateKt"
    // b calls lambda$1 and d calls lambda$0; the letters do not follow the body numbers.
    fun b(index: Any?) = libraryLambda(OWNER, "EmptyLazyGridLayoutInfo\$lambda\$1", index)
    fun d(index: Any?) = libraryLambda(OWNER, "EmptyLazyGridLayoutInfo\$lambda\$0", index)
}

object LazyListMeasureKt {
    fun c(scope: Any?) = libraryLambda(FOUNDATION + "lazy.LazyListMeasureKt", "measureLazyList_pIk1_oM\$lambda\$2", scope)
}

/**
 * Same one-argument Saver lookup as the grid state, on LazyListState's own class.
 */
fun LazyListState.Companion.a(list: Any?) = libraryLambda(LazyListState::class.java, "Saver\$lambda\$1", list)

object LazyStaggeredGridMeasureKt {
    fun b(scope: Any?) = libraryLambda(FOUNDATION + "lazy.staggeredgrid.LazyStaggeredGridMeasureKt", "measure\$lambda\$0\$0", scope)
}

fun LazyStaggeredGridState.Companion.b(list: Any?) = libraryLambda(LazyStaggeredGridState::class.java, "Saver\$lambda\$1", list)

object TextFieldImplKt {
    // labelHeight comes first, ahead of the usual measure trio, making four arguments in all.
    fun j(labelHeight: Any?, scope: Any?, measurable: Any?, constraints: Any?) =
        libraryLambda(M3 + "internal.TextFieldImplKt", "textFieldLabelMinHeight\$lambda\$26", labelHeight, scope, measurable, constraints)
}

object BasicTextKt {
    fun c(text: Any?) = libraryLambda(TEXT + "BasicTextKt", "LayoutWithLinksAndInlineContent_11Od_4g\$lambda\$2\$0", text)
}

object CoreTextFieldKt {
    private const val OWNER = TEXT + "CoreTextFieldKt"
    /**
     * j and l reach two different CoreTextField bodies, each with one argument.
     */
    fun j(state: Any?) = libraryLambda(OWNER, "CoreTextField\$lambda\$22\$0\$1\$0", state)
    fun l(orientation: Any?) = libraryLambda(OWNER, "CoreTextField\$lambda\$4\$0", orientation)
}

object DefaultTextContextMenuDropdownProvider_androidKt {
    fun g(session: Any?) = libraryLambda(TEXT + "contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt", "OpenContextMenu\$lambda\$1\$0", session)
}

internal fun DefaultTwoRowsTopAppBarOverride.j(scope: Any?) =
    libraryLambda(DefaultTwoRowsTopAppBarOverride::class.java, "TwoRowsTopAppBar\$lambda\$5\$lambda\$4", scope)

/**
 * Looks up the body on DrawerState itself, whereas NavigationDrawerKt.x below names
 * DrawerState$Companion.
 */
fun DrawerState.Companion.c(state: Any?) = libraryLambda(DrawerState::class.java, "anchoredDraggableState\$lambda\$3", state)

object FocusTransactionsKt {
    fun a(node: Any?) = libraryLambda(UI + "focus.FocusTransactionsKt", "grantFocus\$lambda\$0", node)
}

object LazyGridKt {
    fun a(state: Any?) = libraryLambda(FOUNDATION + "lazy.grid.LazyGridKt", "LazyGrid\$lambda\$0\$0", state)
}

/**
 * Unlike the Saver function above, this one searches the outer Material 3 AnchoredDraggableState
 * class, not its companion.
 */
internal fun androidx.compose.material3.internal.AnchoredDraggableState.Companion.e(state: Any?, value: Any?) =
    libraryLambda(androidx.compose.material3.internal.AnchoredDraggableState::class.java, "trySnapTo\$lambda\$9", state, value)

/**
 * d and s both forward a view and an event, but to different bodies; p forwards a block and a
 * handler instead.
 */
internal fun AndroidComposeView.Companion.d(view: Any?, event: Any?) = libraryLambda(AndroidComposeView::class.java, "dispatchKeyEvent\$lambda\$0", view, event)
internal fun AndroidComposeView.Companion.p(block: Any?, handler: Any?) = libraryLambda(AndroidComposeView::class.java, "snapshotObserver\$lambda\$0\$0", block, handler)
internal fun AndroidComposeView.Companion.s(view: Any?, event: Any?) = libraryLambda(AndroidComposeView::class.java, "handleRotaryEvent\$lambda\$0", view, event)

internal fun AndroidComposeViewAccessibilityDelegateCompat.Companion.d(delegate: Any?, scope: Any?) =
    libraryLambda(AndroidComposeViewAccessibilityDelegateCompat::class.java, "scheduleScrollEventIfNeededLambda\$lambda\$0", delegate, scope)

/**
 * e, f and g reach three bodies of ModalWideNavigationRail, each with a different pair of
 * arguments.
 */
internal fun DefaultModalWideNavigationRailOverride.e(scope: Any?, animatable: Any?) =
    libraryLambda(DefaultModalWideNavigationRailOverride::class.java, "ModalWideNavigationRail\$lambda\$22\$lambda\$21", scope, animatable)
internal fun DefaultModalWideNavigationRailOverride.f(channel: Any?, scope: Any?) =
    libraryLambda(DefaultModalWideNavigationRailOverride::class.java, "ModalWideNavigationRail\$lambda\$16\$lambda\$15", channel, scope)
internal fun DefaultModalWideNavigationRailOverride.g(scope: Any?, overrideScope: Any?) =
    libraryLambda(DefaultModalWideNavigationRailOverride::class.java, "ModalWideNavigationRail\$lambda\$18\$lambda\$17", scope, overrideScope)

object BasicTextFieldKt {
    fun i(state: Any?, scope: Any?, measurable: Any?, constraints: Any?) =
        libraryLambda(TEXT + "BasicTextFieldKt", "heightForSingleLineField\$lambda\$0", state, scope, measurable, constraints)
}

object MovableContentKt {
    /**
     * Forwards four arguments, including composer and changed, so the body must declare exactly
     * four parameters.
     */
    fun h(content: Any?, receiver: Any?, composer: Any?, changed: Any?) =
        libraryLambda("androidx.compose.runtime.MovableContentKt", "movableContentWithReceiverOf\$lambda\$0", content, receiver, composer, changed)
}

object SelectionManager_androidKt {
    /**
     * f reaches an inner magnifier body with two arguments; d reaches the outer selectionMagnifier
     * body with four.
     */
    fun f(manager: Any?, state: Any?) = libraryLambda(TEXT + "selection.SelectionManager_androidKt", "selectionMagnifier\$lambda\$0\$3\$0", manager, state)
    fun d(manager: Any?, modifier: Any?, composer: Any?, changed: Any?) =
        libraryLambda(TEXT + "selection.SelectionManager_androidKt", "selectionMagnifier\$lambda\$0", manager, modifier, composer, changed)
}

object TextFieldSelectionManager_androidKt {
    /**
     * k and c mirror the selection magnifier pair, on the text-field selection manager.
     */
    fun k(manager: Any?, state: Any?) =
        libraryLambda(TEXT + "selection.TextFieldSelectionManager_androidKt", "textFieldMagnifier\$lambda\$0\$3\$0", manager, state)
    fun c(manager: Any?, modifier: Any?, composer: Any?, changed: Any?) =
        libraryLambda(TEXT + "selection.TextFieldSelectionManager_androidKt", "textFieldMagnifier\$lambda\$0", manager, modifier, composer, changed)
}

object TextFieldSizeKt {
    fun b(style: Any?, modifier: Any?, composer: Any?, changed: Any?) =
        libraryLambda(TEXT + "TextFieldSizeKt", "legacyTextFieldMinSize\$lambda\$0", style, modifier, composer, changed)
}

object MediaQueryKt {
    fun b(scope: Any?, state: Any?) = libraryLambda(UI + "MediaQueryKt", "derivedMediaQuery\$lambda\$1\$0", scope, state)
}

object NavigationDrawerKt {
    /** The modal drawer's scrim fraction: the drawer's offset between its open and closed (0, a drawer at the start) positions. */
    fun c(drawerState: Any?, minValue: Any?) =
        libraryLambda(M3 + "NavigationDrawerKt", "ModalNavigationDrawer_FHprtrg\$lambda\$24\$lambda\$16\$lambda\$15", 0f, drawerState, minValue)
    /**
     * Unlike this object's other member, x names DrawerState$Companion as its owner. A search that
     * starts there never reaches DrawerState's own methods, which is where DrawerState.Companion.c
     * looks.
     */
    fun x(confirmStateChange: Any?, value: Any?) = libraryLambda(M3 + "DrawerState\$Companion", "Saver\$lambda\$1", confirmStateChange, value)
}

object SwipeToDismissBoxKt {
    /**
     * The owner is the state's companion class, given by name, not SwipeToDismissBoxKt as the
     * object's name would suggest.
     */
    fun f(confirmValueChange: Any?, value: Any?) =
        libraryLambda(M3 + "SwipeToDismissBoxState\$Companion", "Saver\$lambda\$3", confirmValueChange, value)
}

object LazySaveableStateHolderKt {
    fun a(registry: Any?, holder: Any?) =
        libraryLambda(FOUNDATION + "lazy.layout.LazySaveableStateHolderKt", "LazySaveableStateHolderProvider\$lambda\$0\$0", registry, holder)
}

object LazyGridItemProviderKt {
    fun b(latestContent: Any?, state: Any?) =
        libraryLambda(FOUNDATION + "lazy.grid.LazyGridItemProviderKt", "rememberLazyGridItemProviderLambda\$lambda\$0\$1", latestContent, state)
}

object LazyStaggeredGridItemProviderKt {
    fun a(latestContent: Any?, state: Any?) = libraryLambda(
        FOUNDATION + "lazy.staggeredgrid.LazyStaggeredGridItemProviderKt", "rememberStaggeredGridItemProviderLambda\$lambda\$0\$1", latestContent, state
    )
}

internal fun Recomposer.Companion.d(toRecompose: Any?, composition: Any?) =
    libraryLambda(Recomposer::class.java, "performRecompose\$lambda\$0\$0", toRecompose, composition)

internal fun LayoutNode.Companion.b(node: Any?, config: Any?) =
    libraryLambda(LayoutNode::class.java, "calculateSemanticsConfiguration\$lambda\$0", node, config)

object RetainKt {
    // The retain body lives in a runtime package spelled out in full, with holder and store as its
    // two arguments.
    fun a(holder: Any?, store: Any?) = libraryLambda("androidx.compose.runtime.retain.RetainKt", "retainImpl\$lambda\$1\$0", holder, store)
}

/**
 * This strategy passes two arguments to installFor$lambda$0, while the pool-aware strategy above
 * passes three to installFor$lambda$1.
 */
fun ViewCompositionStrategy.DisposeOnDetachedFromWindow.a(view: Any?, listener: Any?) =
    libraryLambda(ViewCompositionStrategy.DisposeOnDetachedFromWindow::class.java, "installFor\$lambda\$0", view, listener)
