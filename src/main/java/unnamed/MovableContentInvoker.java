/*
 * Fits a MovableContent to the five-argument call shape used by Compose: three content parameters,
 * the Composer and the changed flags. It forwards them to the runtime's movableContentOf lambda
 * for kind 0, or to the movableContentWithReceiverOf lambda for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

public final class MovableContentInvoker implements PentaAction {
    public final byte kind;
    public final MovableContent content;

    public MovableContentInvoker(MovableContent movableContent, byte kind) {
        this.kind = kind;
        this.content = movableContent;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // Unboxing changed throws if it is not an Integer, before the lambda runs.
                return LibraryLambdas.call(MovableContentKt.class, "movableContentOf$lambda$5", this.content, first, second, third, (Composer) composer, ((Integer) changed).intValue());
            default:
                return LibraryLambdas.call(MovableContentKt.class, "movableContentWithReceiverOf$lambda$5", this.content,
 first, second, third, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
