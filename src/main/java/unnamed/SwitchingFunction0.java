package unnamed;

import androidx.compose.ui.node.LookaheadPassDelegate;

/**
 * kind picks the LookaheadPassDelegate block: 0 runs the layout-modifier block, 1 the layout-children block, and anything else the measure block.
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
            case 0: return LibraryLambdas.call(LookaheadPassDelegate.class, "layoutModifierBlock$lambda$0", this.delegate);
            case 1: return LibraryLambdas.call(LookaheadPassDelegate.class, "layoutChildrenBlock$lambda$0", this.delegate);
            default: return LibraryLambdas.call(LookaheadPassDelegate.class, "performMeasureBlock$lambda$0", this.delegate);

        }
    }
}
