package unnamed;

import androidx.compose.ui.text.MultiParagraphIntrinsics;

/**
 * Supplies one of two intrinsic measurements of the captured {@link MultiParagraphIntrinsics},
 * chosen by {@code kind}.
 */
public final class IntrinsicsValueSupplier implements Action {
    public final byte kind;
    public final MultiParagraphIntrinsics intrinsics;

    public IntrinsicsValueSupplier(MultiParagraphIntrinsics intrinsics, byte b) {
        this.kind = b;
        this.intrinsics = intrinsics;
    }

    @Override
    public final Object invoke() {
        float b2;
        MultiParagraphIntrinsics intrinsics2 = this.intrinsics;
        // Kind 0 reads the minimum width; any other kind the maximum. The float is returned boxed.
        switch (this.kind) {
            case 0:
                b2 = intrinsics2.getMinIntrinsicWidth();
                break;
            default:
                b2 = intrinsics2.getMaxIntrinsicWidth();
                break;
        }
        return b2;
    }
}
