/*
 * Binds a BackwardsCompatNode to a no-argument action that runs one of two of the node's internal
 * lambdas. Kind 0 runs the one used when the modifier is initialised, and any other kind runs the
 * modifier-local consumer update.
 */
package unnamed;

import androidx.compose.ui.node.BackwardsCompatNode;

public final class NodeCallback implements Action0 {
    public final byte kind;
    public final BackwardsCompatNode node;

    public NodeCallback(BackwardsCompatNode backwardsCompatNode, byte kind) {
        this.kind = kind;
        this.node = backwardsCompatNode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                return LibraryLambdas.call(BackwardsCompatNode.class, "initializeModifier$lambda$1", this.node);
            }
            default -> {
                return LibraryLambdas.call(BackwardsCompatNode.class, "updateModifierLocalConsumer$lambda$0", this.node);

            }
        }
    }
}
