/*
 * Binds an AndroidViewHolder into a one-argument callback that forwards through
 * LibraryLambdas.call. Kind 0 passes a ValueCallback to one layoutNode lambda, kind 1 passes an
 * Owner to another, and any other kind passes a MotionEvent to pointerInteropFilter's lambda.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.compose.ui.input.pointer.PointerInteropFilter_androidKt;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

public final class ViewHolderFunction implements ValueCallback {

    public final byte kind;

    public final AndroidViewHolder holder;

    public ViewHolderFunction(AndroidViewHolder androidViewHolder, byte b) {

        this.kind = b;
        this.holder = androidViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Object invoke;

        AndroidViewHolder androidViewHolder = this.holder;
        switch (b) {
            case 0:
                // Each branch casts the argument to its kind's type first, so a mismatched
                // argument throws ClassCastException before the call.
                invoke = LibraryLambdas.call(AndroidViewHolder.class, "layoutNode$lambda$0$3", androidViewHolder, (ValueCallback) obj);
                break;
            case 1:
                invoke = LibraryLambdas.call(AndroidViewHolder.class, "layoutNode$lambda$0$7", androidViewHolder, (Owner) obj);
                break;
            default:
                invoke = LibraryLambdas.call(PointerInteropFilter_androidKt.class, "pointerInteropFilter$lambda$2", androidViewHolder,
 (MotionEvent) obj);
                break;
        }
        return invoke;
    }
}
