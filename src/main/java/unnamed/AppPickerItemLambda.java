/*
 * Supplies two item bodies for a lazy list on an app picker screen, chosen by kind: 0 draws a
 * search field bound to the current query, and any other value draws an empty-results message for
 * that query. Both read the query from the shared State on each run. Both hand the composable a
 * callback built from the view model and cached in the composer's remembered slot.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

public final class AppPickerItemLambda implements ComposableFunction3 {

    /**
     * Read through getValue during composition, so a change to the AppPickerUiState query
     * recomposes the item.
     */
    public final State stateHolder;

    public final ChatSearchViewModel viewModel;

    public final byte kind;

    public AppPickerItemLambda(ChatSearchViewModel chatSearchViewModel, State state, byte b) {
        this.kind = b;
        this.viewModel = chatSearchViewModel;
        this.stateHolder = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = UnitValue.INSTANCE;
        State state = stateHolder;
        switch (kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                // Changed mask from the parent. For example, 16 gives 16 & 0x11 = 16, so the first
                // shouldExecute argument is false, while 17 gives 17 and makes it true.
                int i2 = ((Integer) obj3).intValue();

                // Skip when the group is unchanged and skipping is allowed
                if (composer.shouldExecute((i2 & 0x11) != 16, i2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-575519040, i2, -1, "com.my.amali.ui.settings.AppPickerSettings.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppPickerSettings.kt:181)");
                    }

                    String str = ((AppPickerUiState) state.getValue()).query;
                    ChatSearchViewModel chatSearchViewModel = viewModel;
                    boolean changed = composer.changedInstance(chatSearchViewModel);
                    Object rememberedValue = composer.rememberedValue();

                    // The setQuery reference is rebuilt only when the view model instance differs
                    // or nothing is stored yet. Otherwise the stored object is reused, so the
                    // search field gets the same callback across recompositions.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        SetQueryReference reference = new SetQueryReference(1, chatSearchViewModel, ChatSearchViewModel.class, "setQuery", "setQuery(Ljava/lang/String;)V", 0, (byte) 0);
                        composer.updateRememberedValue(reference);
                        rememberedValue = reference;
                    }

                    // Null is passed as the first argument and 0 as the change mask.
                    ScreenSidePartsKt.showAppSearchField(null, str, (UnaryFunction) rememberedValue, composer, 0);
                    // traceEventEnd runs only under the same check as traceEventStart, keeping
                    // trace sections paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int i5 = ((Integer) obj3).intValue();

                if (composer2.shouldExecute((i5 & 0x11) != 16, i5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1195821476, i5, -1, "com.my.amali.ui.settings.AppPickerSettings.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppPickerSettings.kt:216)");
                    }

                    String str2 = ((AppPickerUiState) state.getValue()).query;
                    ChatSearchViewModel chatSearchViewModel2 = viewModel;
                    boolean changed2 = composer2.changedInstance(chatSearchViewModel2);
                    Object rememberedValue2 = composer2.rememberedValue();

                    // Same caching rule as the search branch, but the cached value is a
                    // DispatchingThunk built from the view model with kind 6 and passed on as an
                    // Action.
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new DispatchingThunk(chatSearchViewModel2, (byte) 6);
                        composer2.updateRememberedValue(rememberedValue2);
                    }

                    ScreenSidePartsKt.showEmptyAppsState(str2, (Action) rememberedValue2, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }

                return unit;
            }
        }
    }

}
