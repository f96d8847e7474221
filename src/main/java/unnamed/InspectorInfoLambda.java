package unnamed;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.platform.InspectorInfo;

/**
 * One class serves three inspector lambdas, and kind picks which one runs.
 */
public final class InspectorInfoLambda implements ValueCallback {

    public final byte kind;
    public final float horizontal;
    public final float vertical;

    public InspectorInfoLambda(float horizontal, float vertical, byte kind) {
        this.kind = kind;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    // Dispatches to the inspector lambda selected by kind
    @Override
    public final Object invoke(Object obj) {
        // The argument must be an InspectorInfo, or the cast throws.
        InspectorInfo info = (InspectorInfo) obj;
        // Only 0 and 1 route to offsets; every other kind falls through to padding.
        switch (this.kind) {
            case 0:
                return OffsetKt.c(horizontal, vertical, info);
            case 1:
                return OffsetKt.a(horizontal, vertical, info);
            default:
                return PaddingKt.a(horizontal, vertical, info);
        }
    }
}
