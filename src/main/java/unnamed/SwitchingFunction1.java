/*
 * Lets one callback type stand for three library lambda bodies chosen by kind: 0 the
 * LazyListCacheWindowScope schedulePrefetch body, 1 the RenderNodeLayer updateDisplayList body,
 * any other value the animateDecay body. Each gets the wrapped function and p0 cast to the type
 * that body expects, so a p0 of another type throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.lazy.LazyListCacheWindowScope;
import androidx.compose.foundation.lazy.LazyListPrefetchResultScope;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.platform.RenderNodeLayer;

public final class SwitchingFunction1 implements ValueCallback {
    public final byte kind;
    public final SuspendFunction2 function;

    public SwitchingFunction1(SuspendFunction2 function, byte kind) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: return LibraryLambdas.call(LazyListCacheWindowScope.class, "schedulePrefetch$lambda$0", this.function, (LazyListPrefetchResultScope)p0);
            case 1: return LibraryLambdas.call(RenderNodeLayer.class, "updateDisplayList$lambda$0$0", this.function, (Canvas)p0);
            default: return LibraryLambdas.call(SuspendAnimationKt.class, "animateDecay$lambda$0", this.function,
 (AnimationScope)p0);
        }
    }
}
