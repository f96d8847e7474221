/*
 * Holds the arguments of showAppsIntroCard so the composable can be called again with a new
 * Composer, as a restart callback. The grid size, enabled state and modifier are replayed
 * unchanged each time.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class GridComposable implements BiAction {
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;
    public final int rows;
    public final int columns;

    public GridComposable(int rows, int columns, boolean enabled, Modifier modifier, int changedFlags) {
        this.rows = rows;
        this.columns = columns;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The passed changed value is only type-checked. The stored flags get bit 0 set and go
        // through updateChangedFlags to form the flags of the repeated call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AppsIntroCardContentKt.showAppsIntroCard(this.rows, this.columns, this.enabled, this.modifier, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
