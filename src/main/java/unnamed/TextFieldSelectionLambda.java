package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class TextFieldSelectionLambda implements ValueCallback {

    public final byte kind;
    public final TextFieldSelectionManager manager;

    public TextFieldSelectionLambda(TextFieldSelectionManager textFieldSelectionManager, byte kind) {
        this.kind = kind;
        manager = textFieldSelectionManager;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a DisposableEffectScope, and any other kind expects a LayoutCoordinates.
        // An argument of the wrong type fails the cast.
        if (kind != 0) {
            return TextFieldSelectionManager.b(manager, (LayoutCoordinates) obj);
        }
        return CoreTextFieldKt.d(manager, (DisposableEffectScope) obj);
    }
}
