package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;

/**
 * A no-argument action that binds a toolbar provider to a data provider. The variant picks which
 * provider hook runs: 0 calls e, 1 calls d, and any other value calls b.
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
                return AndroidTextContextMenuToolbarProvider.e(this.toolbarProvider, this.dataProvider);
            case 1:
                return AndroidTextContextMenuToolbarProvider.d(this.toolbarProvider, this.dataProvider);
            default:
                return AndroidTextContextMenuToolbarProvider.b(this.toolbarProvider, this.dataProvider);
        }
    }
}
