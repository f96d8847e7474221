package unnamed;

import androidx.compose.material3.LabelKt;
import androidx.compose.ui.platform.ViewCompositionStrategy;

public final class ViewStrategyFactory implements Action {
    public final byte kind;
    public final JobHolder job;

    public ViewStrategyFactory(JobHolder job, byte kind) {
        this.kind = kind;
        this.job = job;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        JobHolder job = this.job;
        // Kind 0 calls the label helper with the job. Any other kind calls the
        // dispose-on-lifecycle helper.
        switch (kind) {
            case 0:
                return LabelKt.b(job);
            default:
                return ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.b(job);
        }
    }
}
