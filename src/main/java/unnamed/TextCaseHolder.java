package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextCaseHolder {
    private TextCaseHolder() {}
    /**
     * Returns shared constants; the marker constructor only delegates to the private one.
     */
    public final TextCase getDefault() {
        return TextCase.DEFAULT;
    }

    public final TextCase getUpperCase() {
        return TextCase.UPPER_CASE;
    }

    public TextCaseHolder(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
