package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;

/**
 * A no-argument action that binds a toolbar provider to a data provider. The variant picks which
 * provider hook runs: 0 reads the bounds, 1 the menu's bounds for the action mode, and any other
 * value the menu data for the action mode.

 */
public final class ContextMenuToolbarCallback implements Action {
    public final byte variant;
    public final AndroidTextContextMenuToolbarProvider toolbarProvider;
    public final TextContextMenuDataProvider dataProvider;

    public ContextMenuToolbarCallback(AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider, TextContextMenuDataProvider textContextMenuDataProvider, byte variant) {
        this.variant = variant;
        this.toolbarProvider = androidTextContextMenuToolbarProvider;
        this.dataProvider = textContextMenuDataProvider;
    }

    @Override
    public final Object invoke() {
        // Whatever the chosen hook returns is passed back unchanged.
        switch (this.variant) {
            case 0:
                return LibraryLambdas.call(AndroidTextContextMenuToolbarProvider.class, "observeAndGetBounds$lambda$0", this.toolbarProvider, this.dataProvider);
            case 1:
                return LibraryLambdas.call(AndroidTextContextMenuToolbarProvider.class, "createActionModeCallback$lambda$1", this.toolbarProvider, this.dataProvider);
            default:
                return LibraryLambdas.call(AndroidTextContextMenuToolbarProvider.class, "createActionModeCallback$lambda$0", this.toolbarProvider,
 this.dataProvider);
        }
    }
}
