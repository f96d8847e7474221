package unnamed;

import androidx.compose.material3.internal.AnchoredDraggableState;

public final class AnchoredStateAccessor implements Action {
    public final AnchoredDraggableState state;
    public final byte type;

    @Override
    public Object invoke() {
        // Type 0 calls a, type 1 calls f, every other type calls c, all on the same state.
        return type == 0 ? AnchoredDraggableState.a(this.state) : type == 1 ? AnchoredDraggableState.f(this.state) : AnchoredDraggableState.c(this.state);
    }
    public AnchoredStateAccessor(AnchoredDraggableState state, byte type) {
        this.type = type;
        this.state = state;
    }
}
