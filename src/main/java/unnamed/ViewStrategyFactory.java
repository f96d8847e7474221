/*
 * A no-argument action that passes its shared ObjectRef to one of two library lambda bodies. Kind
 * 0 reaches the Label one, and any other kind reaches the installFor body of
 * DisposeOnViewTreeLifecycleDestroyed.
 */
package unnamed;

import androidx.compose.material3.LabelKt;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import kotlin.jvm.internal.Ref;

public final class ViewStrategyFactory implements Action {
    public final byte kind;
    /**
     * A mutable holder shared with its creator, so each side sees what the other stores in it.
     */
    public final Ref.ObjectRef job;

    public ViewStrategyFactory(Ref.ObjectRef job, byte kind) {
        this.kind = kind;
        this.job = job;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Ref.ObjectRef job = this.job;
        switch (kind) {
            case 0:
                return LibraryLambdas.call(LabelKt.class, "Label$lambda$4$lambda$3", job);
            default:
                return LibraryLambdas.call(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.class, "installFor$lambda$2", job);

        }
    }
}
