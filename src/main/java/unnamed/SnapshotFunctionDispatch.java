/*
 * A one-argument callback that forwards its argument, with the two stored callbacks, to one of
 * four library lambda bodies chosen by kind. Kinds 0 and 1 reach the snapshot read and write
 * observer merges, and kind 2 reaches mergeObservers. Any other kind reaches the text context menu
 * node traversal.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;
import androidx.compose.ui.node.TraversableNode;

public final class SnapshotFunctionDispatch implements ValueCallback {
    public final byte kind;
    public final ValueCallback receiver;
    /**
     * The second stored callback; each branch passes it right after receiver.
     */
    public final ValueCallback predicate;

    public SnapshotFunctionDispatch(ValueCallback receiver, ValueCallback predicate, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.predicate = predicate;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        ValueCallback predicate = this.predicate;
        ValueCallback receiver = this.receiver;
        switch (kind) {
            case 0:
                return LibraryLambdas.call(SnapshotKt.class, "mergedReadObserver$lambda$0", receiver, predicate, obj);
            case 1:
                return LibraryLambdas.call(SnapshotKt.class, "mergedWriteObserver$lambda$0", receiver, predicate, obj);
            case 2:
                return LibraryLambdas.call(SnapshotObserverKt.class, "mergeObservers$lambda$1", receiver, predicate, obj);
            // Covers kind 3 and every other value; the argument must be a TraversableNode, or the
            // cast throws.
            default:
                return LibraryLambdas.call(TextContextMenuModifierKt.class, "traverseTextContextMenuDataNodes$lambda$0", receiver,
 predicate, (TraversableNode) obj);
        }
    }
}
