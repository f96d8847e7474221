/*
 * Starts a window-insets animation on a view. WindowInsetsAnimationCompat's API-21 implementation
 * dispatches the start callback, and then the value animator is started.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;

public final class ViewTransitionRunnable implements Runnable {
    public final View view;
    public final WindowInsetsAnimationCompat state;
    public final WindowInsetsAnimationCompat.BoundsCompat transition;
    public final ValueAnimator animator;

    public ViewTransitionRunnable(View view, WindowInsetsAnimationCompat state, WindowInsetsAnimationCompat.BoundsCompat transition, ValueAnimator animator) {
        this.view = view;
        this.state = state;
        this.transition = transition;
        this.animator = animator;
    }

    @Override
    public final void run() {
        // The start event goes out first so callbacks see onStart with the animation and its
        // bounds before the animator produces any progress.
        LibraryLambdas.call("androidx.core.view.WindowInsetsAnimationCompat$Impl21", "dispatchOnStart", this.view, this.state, this.transition);

        this.animator.start();
    }
}
