package unnamed;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetValue;

public final class SheetDefaultsInvoker implements Action {
    public final boolean z;
    public final Action function1;
    public final Action function0;
    public final SheetValue sheetValue;
    public final ValueCallback positionalThreshold;
    public final boolean enableSkip;
    @Override
    public final Object invoke() {
        // The call order differs from the field order: positionalThreshold comes before
        // enableSkip, and sheetValue goes last.
        return SheetDefaultsKt.c(z, function1, function0, positionalThreshold, enableSkip, sheetValue);
    }
    /**
     * function1_1 is stored as positionalThreshold.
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
