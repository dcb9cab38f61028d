package com.syrinex.charging.animation.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * A view animation built into one AnimatorSet by prepare and played on the target by YoYo.
 */
public abstract class BaseViewAnimator {

    private final AnimatorSet animatorAgent = new AnimatorSet();
    private View target;

    public abstract void prepare(View view);

    public void setTarget(View view) {
        target = view;
    }

    public AnimatorSet getAnimatorAgent() {
        return animatorAgent;
    }

    /**
     * Builds the animation for the target once, then plays it for duration ms, repeated repeat
     * more times.
     */
    void play(long duration, int repeat) {
        if (animatorAgent.getChildAnimations().isEmpty()) {
            prepare(target);
        }
        for (Animator animator : animatorAgent.getChildAnimations()) {
            ((ValueAnimator) animator).setRepeatCount(repeat);
        }
        animatorAgent.setDuration(duration);
        animatorAgent.start();
    }
}
