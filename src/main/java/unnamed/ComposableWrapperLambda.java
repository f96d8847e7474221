/*
 * Wraps one receiver and a set of Compose changed flags into a two-argument callback that takes a
 * Composer and an Integer, and the byte given at construction picks which composable body runs.
 * Cases 0, 1 and 6 call a composable directly, passing the flags through updateChangedFlags with
 * bit 0 forced on, and then return UnitValue. Every other case hands a class, a lambda name, the
 * receiver, the flags, the composer and the Integer to LibraryLambdas.call and returns its result.
 * The receiver's type must match the selected case, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.TestModifierUpdaterKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.window.PopupLayout;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import java.util.List;

public final class ComposableWrapperLambda implements SuspendFunction2 {
    /**
     * Changed flags captured when the wrapper is built and reused on every call.
     */
    public final int flags;
    public final Object receiver;
    /**
     * Selects the branch in invoke; values 0 to 13 have their own case, and any other value runs
     * the ToggleableAppBarItem branch.
     */
    public final byte switching_field;

    public ComposableWrapperLambda(Object obj, int i, byte b) {
        this.switching_field = b;
        this.receiver = obj;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object objA;
        switch (this.switching_field) {
            case 0:
                // The Integer argument is not read on this path; only the captured flags, with bit
                // 0 set, reach the composable.
                ClipboardConstants.ToolbarItem((ToolbarItemModel) this.receiver, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 1:
                // Here the receiver is a List of items rather than a single model.
                ClipboardConstants.ToolbarItems((List) this.receiver, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 2:
                objA = LibraryLambdas.call(ClickableAppBarItem.class, "AppbarContent$lambda$0", (ClickableAppBarItem) this.receiver, this.flags, (Composer) obj, (Integer) obj2);
                break;
            case 3:
                objA = LibraryLambdas.call(ComposeView.class, "Content$lambda$0", (ComposeView) this.receiver, this.flags, (Composer) obj, (Integer) obj2);
                break;
            case 4:
                objA = LibraryLambdas.call(CoreTextFieldKt.class, "TextFieldCursorHandle$lambda$4", (TextFieldSelectionManager) this.receiver, this.flags, (Composer) obj, (Integer) obj2);
                break;
            case 5:
                objA = LibraryLambdas.call(CustomAppBarItem.class, "AppbarContent$lambda$0", (CustomAppBarItem) this.receiver, this.flags, (Composer) obj, (Integer) obj2);
                break;
            case 6:
                // DialogHost gets the receiver as its DialogNavigator; like cases 0 and 1, this
                // case ignores the Integer argument.
                DialogHostKt.DialogHost((DialogNavigator) this.receiver, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 7:
                // This case and case 12 pass receivers of the app's own callback types, Action and
                // ValueCallback, to library lambdas.
                objA = LibraryLambdas.call(ExposedDropdownMenu_androidKt.class, "OnPlatformWindowBoundsChange$lambda$1", (Action) this.receiver, this.flags, (Composer) obj, (Integer) obj2);
                break;
            case 8:
                objA = LibraryLambdas.call(InfiniteTransition.class, "run$lambda$2", (InfiniteTransition) this.receiver, this.flags, (Composer) obj, (Integer) obj2);
                break;
            case 9:
                objA = LibraryLambdas.call(PagerLazyLayoutItemProvider.class, "Item$lambda$0", (PagerLazyLayoutItemProvider) this.receiver, this.flags, (Composer) obj, (Integer) obj2);
                break;
            case 10:
                objA = LibraryLambdas.call(PopupLayout.class, "Content$lambda$0", (PopupLayout) this.receiver, this.flags, (Composer) obj, (Integer) obj2);
                break;
            case 11:
                objA = LibraryLambdas.call(SegmentedButtonDefaults.class, "ActiveIcon$lambda$1", (SegmentedButtonDefaults) this.receiver, this.flags, (Composer) obj, (Integer) obj2);
                break;
            case 12:
                objA = LibraryLambdas.call(TestModifierUpdaterKt.class, "TestModifierUpdaterLayout$lambda$2", (ValueCallback) this.receiver, this.flags, (Composer) obj, (Integer) obj2);
                break;
            case 13:
                objA = LibraryLambdas.call(TextLinkScope.class, "LinksComposables$lambda$1", (TextLinkScope) this.receiver, this.flags, (Composer) obj, (Integer) obj2);
                break;
            // Reached for every byte outside 0 to 13, including negative values.
            default:
                objA = LibraryLambdas.call(ToggleableAppBarItem.class, "AppbarContent$lambda$0", (ToggleableAppBarItem) this.receiver, this.flags, (Composer) obj, (Integer) obj2);
                break;
        }
        return objA;
    }
}
