package unnamed;

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;
import androidx.compose.ui.node.TraversableNode;

/**
 * One callback class that serves four targets. kind chooses which function gets the receiver, the
 * predicate and the argument.
 */
public final class SnapshotFunctionDispatch implements ValueCallback {
    public final byte kind;
    public final ValueCallback receiver;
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
        // Kinds 0, 1 and 2 have their own targets. Every other kind falls to the last branch,
        // which needs a TraversableNode argument or the cast throws.
        switch (kind) {
            case 0:
                return SnapshotKt.c(receiver, predicate, obj);
            case 1:
                return SnapshotKt.d(receiver, predicate, obj);
            case 2:
                return SnapshotObserverKt.b(receiver, predicate, obj);
            default:
                return TextContextMenuModifierKt.a(receiver, predicate, (TraversableNode) obj);
        }
    }
}
