/*
 * Returns the byte-formatting settings of Kotlin's default HexFormat. The marker constructor only
 * delegates to the private no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.HexFormat;

public final class DefaultProviderHolder {
    public DefaultProviderHolder(DefaultConstructorMarker marker) {
        this();
    }

    public final HexFormat.BytesHexFormat getDefault$kotlin_stdlib() {
        return HexFormat.Companion.getDefault().getBytes();

    }

    private DefaultProviderHolder() {
    }
}
