package unnamed;

import androidx.compose.material3.internal.AnchoredDraggableState;

public final class AnchoredStateAccessor implements Action {
    public final AnchoredDraggableState state;
    public final byte type;

    @Override
    public Object invoke() {
        // Type 0 reads the closest value, type 1 the target value, every other type the progress, all on the same state.
        return LibraryLambdas.call(AnchoredDraggableState.class, type == 0 ? "closestValue_delegate$lambda$5" : type == 1 ? "targetValue_delegate$lambda$3" : "progress_delegate$lambda$7", this.state);

    }
    public AnchoredStateAccessor(AnchoredDraggableState state, byte type) {
        this.type = type;
        this.state = state;
    }
}
