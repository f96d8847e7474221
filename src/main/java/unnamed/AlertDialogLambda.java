package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

/**
 * Restart lambda for two AlertDialog variants. They take the same stored arguments, and kind picks
 * which one is called.
 */
public final class AlertDialogLambda implements SuspendFunction2 {
    public final byte kind;
    public final Action onDismissRequest;
    public final Modifier modifier;
    public final DialogProperties properties;
    public final SuspendFunction2 content;
    public final int changed;
    public final int defaults;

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
        // Kind 0 calls a. Any other kind calls c.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The stored changed and defaults values go through untouched, together with
                    // the composer and the Integer from the caller.
                    return AlertDialogKt.a(this.onDismissRequest, this.modifier, this.properties, this.content, this.changed, this.defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return AlertDialogKt.c(this.onDismissRequest, this.modifier, this.properties, this.content, this.changed, this.defaults, composer, intValue);
                }
        }
    }
}
