/*
 * Wraps a TextFieldSelectionManager as a one-argument callback that passes the manager and the
 * argument to LibraryLambdas.call, naming a library class and member.
 */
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
        // Kind 0 expects a DisposableEffectScope and goes to the CoreTextFieldKt target; every
        // other kind expects LayoutCoordinates, and an argument of the wrong type fails at the
        // cast.
        if (kind != 0) {
            return LibraryLambdas.call(TextFieldSelectionManager.class, "_get_contextMenuAreaModifier_$lambda$0", manager, (LayoutCoordinates) obj);
        }
        return LibraryLambdas.call(CoreTextFieldKt.class, "CoreTextField$lambda$17$0", manager, (DisposableEffectScope) obj);

    }
}
