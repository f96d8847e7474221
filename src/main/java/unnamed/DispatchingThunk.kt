/*
 * Turns a stored argument into one of many small no-argument actions, picked by the kind byte.
 * Most kinds cast ref to the type that kind expects and either pass a class, a method name and the
 * cast ref to libraryLambda, or hand ref to a short-named helper. The rest do the work inline:
 * clearing a search query, opening this app's settings page, reading a back-stack entry's
 * SavedStateHandle, or building a NavDeepLink from a URI pattern. Kinds 6 and 11 return Unit; the
 * others return what their call yields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.ui.draganddrop.AndroidDragAndDropManager
import androidx.compose.ui.draw.BlockDropShadowNode
import androidx.compose.ui.draw.BlockInnerShadowNode
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.modifier.ModifierLocalManager
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.AndroidTextToolbar
import androidx.compose.ui.platform.ComposeViewContext
import androidx.compose.ui.platform.LifecycleRetainedValuesStoreOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.InputMethodManagerImpl
import androidx.compose.ui.node.invalidateDraw
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.internal.NavBackStackEntryImpl.SavedStateViewModel
import kotlin.jvm.internal.Ref

/**
 * ref must have the type its kind casts to, or the cast throws ClassCastException; any kind
 * outside 0 to 28 falls to the final NestedScrollDispatcher branch instead of failing.
 */
class DispatchingThunk(private val ref: Any?, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        val unit = Unit
        return when (kind.toInt()) {
            0 -> libraryLambda(AndroidDragAndDropManager::class.java, "requestDragAndDropTransfer_Uv8p0NA\$lambda\$0\$0", ref as Ref.BooleanRef)
            1 -> libraryLambda(AndroidPlatformTextInputSession::class.java, "startInputMethod\$lambda\$0\$0", ref as AndroidPlatformTextInputSession)
            // Flips the tick: the getter's result is compared with false, so a false tick writes
            // true and a true tick writes false.
            2 -> (ref as AndroidRippleIndicationInstance).let { libraryLambda(it.javaClass, "access\$setInvalidateTick", it, libraryLambda(it.javaClass, "access\$getInvalidateTick", it) == false) }
            3 -> (ref as AndroidRippleNode).invalidateDraw()
            4 -> libraryLambda(AndroidTextContextMenuToolbarProvider::class.java, "observeAndGetData\$lambda\$0", ref as TextContextMenuDataProvider)
            5 -> libraryLambda(AndroidTextToolbar::class.java, "textActionModeCallback\$lambda\$0", ref as AndroidTextToolbar)
            6 -> {
                (ref as ChatSearchViewModel).queryFlow.value = ""
                unit
            }
            // Kind 7 returns an iterator over the array's elements in index order.
            @Suppress("UNCHECKED_CAST")
            7 -> (ref as Array<Any?>).iterator()
            8 -> BasicTextKt.c(ref as AnnotatedString)
            9 -> libraryLambda(BlockDropShadowNode::class.java, "obtainPainter\$lambda\$0", ref as BlockDropShadowNode)
            10 -> libraryLambda(BlockInnerShadowNode::class.java, "obtainPainter\$lambda\$0", ref as BlockInnerShadowNode)
            11 -> {
                try {
                    val context = AppContainer.appContext
                    // The new-task flag lets startActivity run from a context that is not an
                    // Activity; the package URI built from the context's own package name points
                    // the details screen at this app.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (t: Throwable) {
                    // failures to open the settings screen are ignored
                }
                unit
            }
            12 -> libraryLambda(ComposeViewContext::class.java, "calculateWindowSizeLambda\$lambda\$0", ref as ComposeViewContext)
            13 -> CoreTextFieldKt.j(ref as LegacyTextFieldState)
            14 -> CoreTextFieldKt.l(ref as Orientation)
            15 -> libraryLambda(DatePickerColors::class.java, "copy_tNwlRmA\$lambda\$24", ref as DatePickerColors)
            16 -> DefaultTextContextMenuDropdownProvider_androidKt.g(ref as TextContextMenuSession)
            17 -> DefaultTwoRowsTopAppBarOverride.j(ref as TwoRowsTopAppBarOverrideScope)
            18 -> DrawerState.c(ref as DrawerState)
            19 -> FocusTransactionsKt.a(ref as FocusTargetNode)
            20 -> libraryLambda(InputMethodManagerImpl::class.java, "imm_delegate\$lambda\$0", ref as InputMethodManagerImpl)
            21 -> libraryLambda(androidx.compose.foundation.text.input.internal.InputMethodManagerImpl::class.java, "imm_delegate\$lambda\$0", ref as androidx.compose.foundation.text.input.internal.InputMethodManagerImpl)
            22 -> LazyGridKt.a(ref as LazyGridState)
            23 -> libraryLambda(LegacyTextInputMethodRequest::class.java, "baseInputConnection_delegate\$lambda\$0", ref as LegacyTextInputMethodRequest)
            24 -> libraryLambda(LifecycleRetainedValuesStoreOwner.RetainedValuesStoreEntry::class.java, "stopRetainingExitedValues\$lambda\$0", ref as LifecycleRetainedValuesStoreOwner.RetainedValuesStoreEntry)
            25 -> libraryLambda(ModalWideNavigationRailState::class.java, "anchoredDraggableState\$lambda\$3", ref as ModalWideNavigationRailState)
            26 -> libraryLambda(ModifierLocalManager::class.java, "invalidate\$lambda\$0", ref as ModifierLocalManager)
            27 -> {
                val entry = ref as NavBackStackEntry
                val baseEntry = entry.impl
                // addedToBackStack is true once the lifecycle has left INITIALIZED, and a
                // DESTROYED entry also passes, which is why the inner check rejects it separately.
                if (baseEntry.addedToBackStack) {
                    if (baseEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        // The SavedStateViewModel is keyed by class in the entry's own
                        // ViewModelStore, so repeated calls on one entry return the same view
                        // model and therefore the same handle.
                        ViewModelProvider.create(baseEntry.storeOwner, baseEntry.defaultFactory.value)
                            .get(SavedStateViewModel::class).handle
                    } else {
                        throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                    }
                } else {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
            }
            // Only uriPattern is set from ref. Action and mimeType keep whatever defaults
            // NavDeepLinkDslBuilder gives them.
            28 -> {
                val builder = NavDeepLinkDslBuilder()
                builder.uriPattern = ref as String
                NavDeepLink(builder.uriPattern, builder.action, builder.mimeType)
            }
            else -> libraryLambda(NestedScrollDispatcher::class.java, "calculateNestedScrollScope\$lambda\$0", ref as NestedScrollDispatcher)
        }
    }
}


/*
 * Kind 27 is a back-stack entry's SavedStateHandle as navigation gets it: once the entry is on the back stack and not
 * destroyed, from the entry's own view model (made by its default factory, which hands out the handle).
 */
private class SavedStateAccess(entry: NavBackStackEntry) {
    /**
     * Any state past INITIALIZED counts, DESTROYED included: a CREATED entry gives true, a freshly
     * built INITIALIZED one gives false.
     */
    val addedToBackStack = entry.lifecycle.currentState != Lifecycle.State.INITIALIZED
    val lifecycle = entry.lifecycle
    /**
     * The entry itself is the ViewModelStoreOwner, so view models made for it live in its own
     * store, apart from other entries.
     */
    val storeOwner: ViewModelStoreOwner = entry
    /**
     * lazyOf wraps an already computed value, so the factory is read from the entry when this
     * object is built and value only returns it.
     */
    val defaultFactory = lazyOf(entry.defaultViewModelProviderFactory)
}

/**
 * A fresh snapshot is built on every access; kind 27 reads it once into baseEntry, so
 * addedToBackStack reflects that moment while the DESTROYED check reads the live lifecycle.
 */
private val NavBackStackEntry.impl get() = SavedStateAccess(this)
