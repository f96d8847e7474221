package unnamed;

import androidx.compose.animation.core.SeekableTransitionState;

public final class SeekableStateAction implements ValueCallback {
    public final SeekableTransitionState state;
    public final byte type;
    @Override
    public final Object invoke(Object nanos) {
        // Type 0 calls c, any other type b; the argument must be a Long or the cast fails.
        return type == 0 ? SeekableTransitionState.c(this.state, (Long) nanos) : SeekableTransitionState.b(this.state, (Long) nanos);
    }
    public SeekableStateAction(SeekableTransitionState state, byte type) {
        this.type = type;
        this.state = state;
    }
}
