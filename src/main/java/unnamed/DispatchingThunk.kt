package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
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
import androidx.compose.ui.focus.FocusTransactionsKt
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.modifier.ModifierLocalManager
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.AndroidTextToolbar
import androidx.compose.ui.platform.ComposeViewContext
import androidx.compose.ui.platform.LifecycleRetainedValuesStoreOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.InputMethodManagerImpl

/**
 * kind selects the action and fixes the type ref must have. A mismatched ref throws
 * ClassCastException. Every kind outside 0 to 28 falls through to the NestedScrollDispatcher
 * branch.
 */
class DispatchingThunk(private val ref: Any?, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        val unit = Unit
        return when (kind.toInt()) {
            0 -> AndroidDragAndDropManager.a(ref as DragAndDropHolder)
            1 -> AndroidPlatformTextInputSession.b(ref as AndroidPlatformTextInputSession)
            2 -> AndroidRippleIndicationInstance.b(ref as AndroidRippleIndicationInstance)
            3 -> AndroidRippleNode.b(ref as AndroidRippleNode)
            4 -> AndroidTextContextMenuToolbarProvider.g(ref as TextContextMenuDataProvider)
            5 -> AndroidTextToolbar.a(ref as AndroidTextToolbar)
            6 -> {
                (ref as ChatSearchViewModel).query.value = ""
                unit
            }
            @Suppress("UNCHECKED_CAST")
            7 -> ArrayWrapper(ref as Array<Any?>)
            8 -> BasicTextKt.c(ref as AnnotatedString)
            9 -> BlockDropShadowNode.b(ref as BlockDropShadowNode)
            10 -> BlockInnerShadowNode.b(ref as BlockInnerShadowNode)
            // Opens this app's system details screen. The flag is FLAG_ACTIVITY_NEW_TASK, which
            // Android requires when starting an activity from a non-activity context like the
            // application context.
            11 -> {
                try {
                    val context = AppContainer.appContext
                    val intent1 = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        .setData(Uri.fromParts("package", context.packageName, null))
                        .addFlags(0x10000000)
                    context.startActivity(intent1)
                } catch (t: Throwable) {
                    // failures to open the settings screen are ignored
                }
                unit
            }
            12 -> ComposeViewContext.g(ref as ComposeViewContext)
            13 -> CoreTextFieldKt.j(ref as LegacyTextFieldState)
            14 -> CoreTextFieldKt.l(ref as Orientation)
            15 -> DatePickerColors.a(ref as DatePickerColors)
            16 -> DefaultTextContextMenuDropdownProvider_androidKt.g(ref as TextContextMenuSession)
            17 -> DefaultTwoRowsTopAppBarOverride.j(ref as TwoRowsTopAppBarOverrideScope)
            18 -> DrawerState.c(ref as DrawerState)
            19 -> FocusTransactionsKt.a(ref as FocusTargetNode)
            20 -> InputMethodManagerImpl.a(ref as InputMethodManagerImpl)
            21 -> androidx.compose.foundation.text.input.internal.InputMethodManagerImpl.a(ref as androidx.compose.foundation.text.input.internal.InputMethodManagerImpl)
            22 -> LazyGridKt.a(ref as LazyGridState)
            23 -> LegacyTextInputMethodRequest.a(ref as LegacyTextInputMethodRequest)
            24 -> LifecycleRetainedValuesStoreOwner.RetainedValuesStoreEntry.a(ref as LifecycleRetainedValuesStoreOwner.RetainedValuesStoreEntry)
            25 -> ModalWideNavigationRailState.b(ref as ModalWideNavigationRailState)
            26 -> ModifierLocalManager.a(ref as ModifierLocalManager)
            // The handle is returned only for an entry already on the back stack and not
            // destroyed. The added check runs first, so an entry that was never added reports that
            // case even if its lifecycle is also destroyed. Either failure throws
            // IllegalStateException instead of returning null.
            27 -> {
                val entry = ref as BackStackState
                val baseEntry = entry.impl
                if (baseEntry.addedToBackStack) {
                    if (baseEntry.lifecycle.currentState != LifecycleState.DESTROYED) {
                        (SettingsRepository.create(baseEntry.storeOwner, baseEntry.defaultFactory.value as ViewModelFactory)
                            .obtain(MessageEntity::class) as MessageEntity).handle
                    } else {
                        throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                    }
                } else {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
            }
            // Only uriPattern is set from ref. Action and mimeType keep whatever defaults
            // DeepLinkBuilder gives them.
            28 -> {
                val builder = DeepLinkBuilder()
                builder.uriPattern = ref as String
                ChatConstants(builder.uriPattern, builder.action, builder.mimeType)
            }
            else -> NestedScrollDispatcher.a(ref as NestedScrollDispatcher)
        }
    }
}
