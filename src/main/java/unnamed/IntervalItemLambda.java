/*
 * Item content callback that forwards a stored content block and item index, plus the scope,
 * Composer and change mask it receives, to a sticky-header function. Kind 0 uses the grid version
 * and any other kind uses the list version.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

public final class IntervalItemLambda implements ComposableFunction3 {
    public final AnimatedContentBlock content;

    public final byte kind;

    public final int index;

    public IntervalItemLambda(AnimatedContentBlock animatedContentBlock, int i2, byte b) {
        this.kind = b;
        this.content = animatedContentBlock;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj is cast to the grid or list item scope by kind, so the scope passed in must match
        // the kind given at construction.
        switch (kind) {
            case 0:
                LazyGridItemScope gridItemScope = (LazyGridItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();

                return LibraryLambdas.call(LazyGridIntervalContent.class, "stickyHeader$lambda$2", content, index, gridItemScope, composer, changed);
            default:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();

                return LibraryLambdas.call(LazyListIntervalContent.class, "stickyHeader$lambda$1", content,
 index, itemScope, composer2, changed2);
        }
    }

}
