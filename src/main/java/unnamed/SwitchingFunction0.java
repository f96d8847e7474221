package unnamed;

import androidx.compose.ui.node.LookaheadPassDelegate;

/**
 * kind picks the LookaheadPassDelegate call: 0 runs d, 1 runs a, and anything else runs e.
 */
public final class SwitchingFunction0 implements Action  {
    public final byte kind;
    public final LookaheadPassDelegate delegate;
    public SwitchingFunction0(LookaheadPassDelegate  delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return LookaheadPassDelegate.d(this.delegate);
            case 1: return LookaheadPassDelegate.a(this.delegate);
            default: return LookaheadPassDelegate.e(this.delegate);
        }
    }
}
