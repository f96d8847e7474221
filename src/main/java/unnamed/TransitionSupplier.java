/*
 * Turns a Transition into a no-argument Action. Kind 0 calls Transition's animateTo lambda and any
 * other kind calls its totalDurationNanos delegate lambda. Both go through LibraryLambdas.call
 * with the transition as the only argument.
 */
package unnamed;

import androidx.compose.animation.core.Transition;

public final class TransitionSupplier implements Action {

    public final byte kind;

    public final Transition transition;

    public TransitionSupplier(Transition transition, byte b) {
        this.kind = b;
        this.transition = transition;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Object c;

        Transition transition = this.transition;
        switch (b) {
            case 0:
                c = LibraryLambdas.call(Transition.class, "animateTo$lambda$0$0", transition);
                break;
            default:
                c = LibraryLambdas.call(Transition.class, "totalDurationNanos_delegate$lambda$0", transition);

                break;
        }
        return c;
    }
}
