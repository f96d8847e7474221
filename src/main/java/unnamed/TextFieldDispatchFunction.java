package unnamed;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.ClipMetadata;

public final class TextFieldDispatchFunction implements SuspendFunction2 {
    public final byte kind;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDispatchFunction(TextFieldDecoratorModifierNode node, byte kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        TextFieldDecoratorModifierNode node = this.node;
        // Kind 0 passes a clip entry and its metadata to the drop handler. Any other kind passes a
        // key command and a Boolean to the clipboard key handler. Arguments of other types throw
        // on the cast.

        switch (kind) {
            case 0:
                return LibraryLambdas.call(TextFieldDecoratorModifierNode.class, "dragAndDropNode$lambda$1", node, (ClipEntry) obj, (ClipMetadata) obj2);
            default:
                return LibraryLambdas.call(TextFieldDecoratorModifierNode.class, "clipboardKeyCommandsHandler$lambda$0", node, (KeyCommand) obj, (Boolean) obj2);

        }
    }
}
