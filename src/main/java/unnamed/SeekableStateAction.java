package unnamed;

import androidx.compose.animation.core.SeekableTransitionState;

public final class SeekableStateAction implements ValueCallback {
    public final SeekableTransitionState state;
    public final byte type;
    @Override
    public final Object invoke(Object nanos) {
        // Type 0 is the first-frame lambda, any other type the one-frame animation; the argument must be a Long or the cast fails.
        return LibraryLambdas.call(SeekableTransitionState.class, type == 0 ? "firstFrameLambda$lambda$0" : "animateOneFrameLambda$lambda$0", this.state, (Long) nanos);
    }
    public SeekableStateAction(SeekableTransitionState state, byte type) {
        this.type = type;
        this.state = state;
    }
}
