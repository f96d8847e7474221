/*
 * Restarts a dialog composable with the arguments captured at construction. invoke receives the
 * composer and an Integer, and the dialog call gets the stored dismiss action, modifier,
 * properties and content. The kind byte chooses which of the two dialog functions is called.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda implements SuspendFunction2 {
    public final byte kind;
    public final Action onDismissRequest;
    public final Modifier modifier;
    public final DialogProperties properties;
    public final SuspendFunction2 content;
    /**
     * Holds the changed bits of the composition that created this restart; invoke ORs in the low
     * bit before normalizing them through updateChangedFlags.
     */
    public final int changed;
    /**
     * Holds the default-argument mask, which is handed on exactly as stored.
     */
    public final int defaults;

    /**
     * kind comes last, so one constructor serves both dialogs; 0 selects BasicAlertDialog.
     */
    public AlertDialogLambda(Action onDismissRequest, Modifier modifier, DialogProperties properties, SuspendFunction2 content, int changed, int defaults, byte kind) {
        this.kind = kind;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 restarts BasicAlertDialog. Any other kind restarts AlertDialog.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The stored changed flags are marked for the restart; defaults go through
                    // untouched, together with the composer.
                    AlertDialogKt.BasicAlertDialog((Function0) this.onDismissRequest, this.modifier, this.properties, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Same arguments and flag handling as kind 0, only the target function
                    // differs.
                    AlertDialogKt.AlertDialog((Function0) this.onDismissRequest, this.modifier, this.properties, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
