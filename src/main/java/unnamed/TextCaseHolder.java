/*
 * Companion-style accessor for the Kotlin standard library's two preset HexFormat values: the
 * default one and the one that writes upper-case digits.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.HexFormat;

public final class TextCaseHolder {
    private TextCaseHolder() {}
    public final HexFormat getDefault() {
        return HexFormat.Companion.getDefault();
    }

    public final HexFormat getUpperCase() {
        return HexFormat.Companion.getUpperCase();

    }

    public TextCaseHolder(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
