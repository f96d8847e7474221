package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewTransitionRunnable implements Runnable {
    public final View view;
    public final TransitionState state;
    public final Transition transition;
    public final ValueAnimator animator;

    public ViewTransitionRunnable(View view, TransitionState state, Transition transition, ValueAnimator animator) {
        this.view = view;
        this.state = state;
        this.transition = transition;
        this.animator = animator;
    }

    @Override
    public final void run() {
        // The start is dispatched before animator.start(), because that call can invoke the
        // animator's own listeners straight away.
        TransitionDispatcher.dispatchStart(this.view, this.state, this.transition);
        this.animator.start();
    }
}
