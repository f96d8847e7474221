/*
 * Fills a Compose InspectorInfo with one of three named entries, each carrying the two stored
 * floats under fixed labels; kind picks the entry name and labels.
 */
package unnamed;

import androidx.compose.ui.platform.InspectorInfo;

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
        InspectorInfo info = (InspectorInfo) obj;
        switch (this.kind) {
            case 0:
                return InspectorInfos.twoValues(info, "offset", "x", horizontal, "y", vertical);
            case 1:
                return InspectorInfos.twoValues(info, "absoluteOffset", "x", horizontal, "y", vertical);
            // Any kind other than 0 or 1, negative bytes included, reports padding with the floats
            // labelled horizontal and vertical.
            default:
                return InspectorInfos.twoValues(info, "padding", "horizontal", horizontal, "vertical", vertical);
        }
    }
}
