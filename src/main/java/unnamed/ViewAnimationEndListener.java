/*
 * Animator listener that, when the animation ends, marks a window insets animation finished and
 * dispatches its end for the given view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;

public final class ViewAnimationEndListener extends AnimatorListenerAdapter {
    public final WindowInsetsAnimationCompat host;
    public final View view;

    public ViewAnimationEndListener(WindowInsetsAnimationCompat animationHost, View view) {
        super();
        this.host = animationHost;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The fraction is set to 1 before dispatching, so anything that reads it during the end
        // dispatch sees the finished value.
        host.setFraction(1.0f);
        LibraryLambdas.call("androidx.core.view.WindowInsetsAnimationCompat$Impl21", "dispatchOnEnd", view, host);

    }

}
