/*
 * Deferred factory that builds a new Material 3 SheetState from the six stored arguments each time
 * it is invoked, passing them to the constructor in field order; the Action fields are cast to
 * Function0 and the ValueCallback to Function1.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetDefaultsInvoker implements Action {
    public final boolean z;
    public final Action function1;
    public final Action function0;
    public final SheetValue sheetValue;
    public final ValueCallback positionalThreshold;
    public final boolean enableSkip;
    @Override
    public final Object invoke() {
        // A new sheet state: the stored Function1 (positionalThreshold) is the value-change check.
        return new SheetState(z, (Function0) function1, (Function0) function0, sheetValue, (Function1) positionalThreshold, enableSkip);
    }
    /**
     * The parameter order matches the SheetState call, so reordering here changes which callback
     * and flag the sheet receives.
     */
    public SheetDefaultsInvoker(boolean z2, Action function1, Action function0, SheetValue sheetValue, ValueCallback function1_1, boolean enableSkip) {
        this.z = z2;
        this.function1 = function1;
        this.function0 = function0;
        this.sheetValue = sheetValue;
        this.positionalThreshold = function1_1;
        this.enableSkip = enableSkip;
    }
}
