package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

public final class AndroidViewLayoutLambda implements ValueCallback {
    public final byte kind;
    public final AndroidViewHolder holder;
    public final LayoutNode node;

    public AndroidViewLayoutLambda(AndroidViewHolder holder, LayoutNode node, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        LayoutNode node = this.node;
        AndroidViewHolder holder = this.holder;
        // Kind 0 passes layout coordinates to the placement callback, and kind 1 passes an owner to
        // the attach callback. Every other kind passes a placement scope to the layout-node helper.
        switch (kind) {
            case 0:
                return LibraryLambdas.call(AndroidViewHolder.class, "layoutNode$lambda$0$2", holder, node, (LayoutCoordinates) obj);
            case 1:
                return LibraryLambdas.call(AndroidViewHolder.class, "layoutNode$lambda$0$6", holder, node, (Owner) obj);
            default:
                return LibraryLambdas.call("androidx.compose.ui.viewinterop.AndroidViewHolder$layoutNode$1$5", "measure_3p2s80s$lambda$1", holder, node, (Placeable.PlacementScope) obj);

        }
    }
}
