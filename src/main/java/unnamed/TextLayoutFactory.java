package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

/**
 * Factories for platform text layout objects.
 */
public abstract class TextLayoutFactory {
    /**
     * Create a {@link BoringLayout} with the given metrics, passing the fallback line spacing flag
     * in the platform constructor's position.
     */
    public static BoringLayout createBoringLayout(CharSequence text, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePadding, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsizeWhere, int ellipsizedWidth) {
        // The platform constructor takes the ellipsize arguments before the fallback spacing flag,
        // so the order differs from this method's parameters.
        return new BoringLayout(text, textPaint, width, alignment, spacingMult, spacingAdd, metrics, includePadding, ellipsizeWhere, ellipsizedWidth, useFallbackLineSpacing);
    }

    /**
     * Convenience constructor — builder is mutable so you can chain
     * {@link EditorBoundsInfo.Builder#setEditorBounds}, then {@link EditorBoundsInfo.Builder#build}.
     */
    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        // A new builder is made on each call, so nothing set on one is shared.
        return new EditorBoundsInfo.Builder();
    }
}
