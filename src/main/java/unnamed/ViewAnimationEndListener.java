package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimationEndListener extends AnimatorListenerAdapter {
    public final AnimationHost host;
    public final View view;

    public ViewAnimationEndListener(AnimationHost animationHost, View view) {
        super();
        this.host = animationHost;
        this.view = view;
    }

    /**
     * The fraction is forced to 1 before the end is dispatched, so listeners see a finished state
     * even when the animation was cancelled early.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimationHost animationHost = host;
        ViewAnimationHost viewAnimationHost = animationHost.impl;

        viewAnimationHost.setFraction(1.0f);
        ViewAnimationHelper.dispatchEnd(animationHost, view);
    }

}
