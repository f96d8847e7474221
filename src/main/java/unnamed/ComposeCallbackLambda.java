/*
 * Stores the arguments of one Compose call so it can be re-run later as a function of a composer
 * and an int. The byte variant selects which composable or library lambda receives them. Each
 * instance holds two object arguments, a boolean and the changed-flags int; the constructors
 * differ only in parameter order and in whether they fix the variant. Variants 0, 1, 3, 4, 5, 7
 * and 8 call their target with updateChangedFlags(changed | 1) and return the unit value, ignoring
 * the second invoke argument. Variants 2, 6 and the default forward both invoke arguments to a
 * library lambda through LibraryLambdas.call and return its result.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.my.amali.domain.entity.AiProfile;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeCallbackLambda implements TwoArgFunction {
    /**
     * Values 0 to 8 each pick a named target; any other value falls into the default
     * text-selection-handle branch.
     */
    public final byte variant;
    /**
     * Cast to a per-variant type in invoke, so a mismatch with the variant fails there with
     * ClassCastException, not at construction.
     */
    public final Object second;
    public final Object first;
    public final boolean flag;
    /**
     * The caller's changed bits. Most branches set bit 0 before passing them on; the
     * LibraryLambdas branches pass them as stored.
     */
    public final int changed;

    /**
     * Fixes variant 2. The modifier goes in second and the action in first, matching how that
     * branch reads them.
     */
    public ComposeCallbackLambda(Modifier modifier, Action action, boolean flag, int changed) {
        this.variant = 2;
        this.second = modifier;
        this.first = action;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Fixes variant 1. Any non-zero int flag counts as true, and invoke turns it back into 1 or 0,
     * so an original value such as 4 arrives as 1.
     */
    public ComposeCallbackLambda(Modifier modifier, TwoArgFunction content, int changed, int flag) {
        this.variant = 1;
        this.second = modifier;
        this.first = content;
        this.changed = changed;
        this.flag = flag != 0;
    }

    /**
     * Generic constructors with the variant supplied by the caller; they differ only in parameter
     * order, and this one also takes a Function as second.
     */
    public ComposeCallbackLambda(Object first, Object second, boolean flag, int changed, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
    }

    public ComposeCallbackLambda(Object first, boolean flag, Function second, int changed, byte variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
    }

    public ComposeCallbackLambda(boolean flag, Object first, Object second, int changed, byte variant) {
        this.variant = variant;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                NavHostController conversationRouter = (NavHostController) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) obj;
                // Setting bit 0 before updateChangedFlags marks the restarted call as forced, so
                // the target runs instead of skipping. For example, changed = 6 becomes 7.
                AmaliaNavHostKt.AmaliaNavHost(this.flag, conversationRouter, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return UnitValue.INSTANCE;
            case 1:
                Modifier modifier1 = (Modifier) this.second;
                TwoArgFunction content = (TwoArgFunction) this.first;
                Composer composer1 = (Composer) obj;
                // The stored content takes only a composer and an int. It is wrapped in a
                // three-argument lambda that drops the ColumnScope receiver and forwards the
                // group's own composer and flags.
                AmaliaScaffold.INSTANCE.glassGroup(modifier1, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, groupComposer, groupChanged) -> { content.invoke(groupComposer, groupChanged); return Unit.INSTANCE; }, composer1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flag ? 1 : 0);
                return UnitValue.INSTANCE;
            case 2:
                Modifier modifier2 = (Modifier) this.second;
                Action action = (Action) this.first;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // The stored changed value and the incoming int are both forwarded as they are; no
                // force bit is added here.
                return LibraryLambdas.call(AndroidSelectionHandles_androidKt.class, "SelectionHandleIcon$lambda$0", modifier2, action, this.flag, this.changed, composer2, intValue2);
            case 3:
                ModelOption modelOption = (ModelOption) this.first;
                Action action3 = (Action) this.second;
                Composer composer3 = (Composer) obj;
                // The stored action must also implement Function0 for this cast to succeed.
                ScreenSidePartsKt.modelItem(ModelListItems.INSTANCE, modelOption, this.flag, (Function0) action3, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            case 4:
                AiProfile aiProfile = (AiProfile) this.first;
                ValueCallback callback = (ValueCallback) this.second;
                Composer composer4 = (Composer) obj;
                // The callback is passed with its own type here; in variant 8 the same kind of
                // value is cast to Function1.
                ApiKeysSettingsKt.AiProfileCard(aiProfile, this.flag, callback, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            case 5:
                String text = (String) this.first;
                Action action5 = (Action) this.second;
                Composer composer5 = (Composer) obj;
                ScreenSidePartsKt.showDialogTextButton(text, (Function0) action5, this.flag, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            case 6:
                TooltipState tooltipState = (TooltipState) this.first;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.second;
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                return LibraryLambdas.call(LabelKt.class, "HandleInteractions$lambda$7", this.flag, tooltipState, mutableInteractionSource, this.changed, composer6, intValue6);
            case 7:
                Motif motif = (Motif) this.first;
                Modifier modifier7 = (Modifier) this.second;
                Composer composer7 = (Composer) obj;
                MotifRenderer.INSTANCE.MotifSwatch(motif, modifier7, this.flag, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return UnitValue.INSTANCE;
            case 8:
                PermissionType permissionType = (PermissionType) this.first;
                ValueCallback callback8 = (ValueCallback) this.second;
                Composer composer8 = (Composer) obj;
                PermissionsScreenKt.PermissionCardItem(permissionType, this.flag, (Function1) callback8, composer8,
 RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            default:
                ResolvedTextDirection resolvedTextDirection = (ResolvedTextDirection) this.first;
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.second;
                Composer composer9 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                // Any unlisted variant lands here, so a wrong variant byte shows up as a
                // ClassCastException on the direction or manager cast.
                return LibraryLambdas.call(TextFieldSelectionManagerKt.class, "TextFieldSelectionHandle$lambda$3", this.flag, resolvedTextDirection, textFieldSelectionManager, this.changed, composer9, intValue9);
        }
    }
}
