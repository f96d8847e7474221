/*
 * Fits a stored ValueCallback to the two-argument BiAction shape by passing it to one of three
 * Compose library lambdas, chosen by kind.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.runtime.Updater;

public final class ComposableAdapter implements BiAction {
    /**
     * 0 selects the lazy grid item span lambda. 1 selects Updater's reconcile lambda, and any
     * other value selects Updater's init lambda.
     */
    public final byte kind;
    public final ValueCallback function;

    public ComposableAdapter(ValueCallback valueCallback, byte kind) {
        this.kind = kind;
        this.function = valueCallback;
    }

    @Override
    public final Object invoke(Object applier, Object value) {
        // The casts throw ClassCastException if the arguments are not the span scope with an
        // Integer index for kind 0, or a Unit value for the Updater kinds.
        switch (this.kind) {
            case 0 -> {
                return LibraryLambdas.call(LazyGridIntervalContent.class, "item$lambda$1$0", this.function, (LazyGridItemSpanScope) applier, (Integer) value);
            }
            case 1 -> {
                return LibraryLambdas.call(Updater.class, "reconcile_impl$lambda$0", this.function, applier, (Unit) value);
            }
            default -> {
                return LibraryLambdas.call(Updater.class, "init_impl$lambda$0", this.function,
 applier, (Unit) value);
            }
        }
    }
}
