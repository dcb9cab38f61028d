/*
 * Collects a duration and a repeat count through chained calls. playOn then gives the view to the
 * animator and calls its play with both values.
 */
package com.syrinex.charging.animation.utils;

import android.view.View;

/**
 * Plays a BaseViewAnimator on a view: YoYo.with(animator).duration(ms).repeat(n).playOn(view).
 */
public class YoYo {

    private final BaseViewAnimator animator;
    /**
     * Both settings start at 0 when not set, so playOn alone plays with duration 0 and no repeats.
     */
    private long duration;
    private int repeat;

    private YoYo(BaseViewAnimator animator) {
        this.animator = animator;
    }

    public static YoYo with(BaseViewAnimator animator) {
        return new YoYo(animator);
    }

    public YoYo duration(long duration) {
        this.duration = duration;
        return this;
    }

    public YoYo repeat(int repeat) {
        this.repeat = repeat;
        return this;
    }

    public void playOn(View view) {
        animator.setTarget(view);
        animator.play(duration, repeat);
    }
}
