/*
 * Captures every argument of a basic tooltip box call, together with two flag words, and replays
 * them when invoked with a Composer and an Integer. The byte chosen at construction selects the
 * target: 0 forwards to the common BasicTooltipBox lambda, and any other value forwards to the
 * Android variant. Both paths pass the same captured values in the same order and return whatever
 * LibraryLambdas.call returns.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.BasicTooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

public final class TooltipContentLambda implements SuspendFunction2 {
    /**
     * Changed flags from the original call, forwarded unchanged on every invoke.
     */
    public final int changedFlags;
    public final SuspendFunction2 action;
    /**
     * Second flag word of the original call, forwarded after changedFlags.
     */
    public final int defaultFlags;
    public final boolean isFocusable;
    public final boolean isPersistent;
    /**
     * 0 selects the common lambda, and every other value selects the Android one.
     */
    public final byte kind;
    public final Modifier modifier;
    public final PopupPositionProvider positionProvider;
    public final BasicTooltipState state;
    public final SuspendFunction2 tooltip;

    public TooltipContentLambda(PopupPositionProvider popupPositionProvider, SuspendFunction2 suspendFunction2, BasicTooltipState basicTooltipState, Modifier modifier, boolean z, boolean z2, SuspendFunction2 suspendFunction22, int i, int i2, byte b) {
        this.kind = b;
        this.positionProvider = popupPositionProvider;
        this.tooltip = suspendFunction2;
        this.state = basicTooltipState;
        this.modifier = modifier;
        this.isPersistent = z;
        this.isFocusable = z2;
        this.action = suspendFunction22;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object objA;
        switch (this.kind) {
            case 0:
                objA = LibraryLambdas.call(BasicTooltipKt.class, "BasicTooltipBox$lambda$3", this.positionProvider, this.tooltip, this.state, this.modifier, this.isPersistent, this.isFocusable, this.action, this.changedFlags, this.defaultFlags, (Composer) obj, (Integer) obj2);
                break;
            default:
                objA = LibraryLambdas.call(BasicTooltip_androidKt.class, "BasicTooltipBoxAndroid$lambda$0", this.positionProvider,
 this.tooltip, this.state, this.modifier, this.isPersistent, this.isFocusable, this.action, this.changedFlags, this.defaultFlags, (Composer) obj, (Integer) obj2);
                break;
        }
        return objA;
    }
}
