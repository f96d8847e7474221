/*
 * Dispatches by kind: 0 and 1 pass the wrapped function, a SaverScope and the value to the
 * list-saver or map-saver lambda body and return its result, while any other kind acts as a
 * composable content wrapper returning UnitValue.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.compose.runtime.saveable.SaverScope;

public final class SwitchingFunction2 implements SuspendFunction2 {
    public final byte kind;
    public final SuspendFunction2 function;

    @Override
    public final Object invoke(Object p, Object n) {
        Object object;
        switch (this.kind) {
            case 0:
                object = LibraryLambdas.call(ListSaverKt.class, "listSaver$lambda$0", this.function, (SaverScope)p, n);
                break;
            case 1:
                object = LibraryLambdas.call(MapSaverKt.class, "mapSaver$lambda$0", this.function,
 (SaverScope)p, n);
                break;
            default: {
                Composer composer = (Composer)p;
                // n must be a non-null Integer; unboxing null throws NullPointerException.
                int intValue = (Integer) n;
                // n is the changed mask; when its low two bits are 2 the first argument is false
                // and the composer may skip the group, otherwise the wrapped content runs with a
                // changed mask of 0, bracketed by trace events while tracing is on.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(102163256, intValue, -1, "com.my.app.ui.theme.AppTheme.<anonymous>.<anonymous> (Theme.kt:352)");
                    }
                    this.function.invoke(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }

        return object;
    }

    public SwitchingFunction2(SuspendFunction2 function, byte kind) {
        this.kind = kind;
        this.function = function;
    }

}
