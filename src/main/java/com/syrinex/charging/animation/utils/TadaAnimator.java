/*
 * Shakes a view sideways by animating translationX through swings of 12, 7 and 3 pixels that
 * settle back at 0.
 */
package com.syrinex.charging.animation.utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class TadaAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View view) {

        getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(view, "translationX", 0f, 12.0f, -12.0f, 12.0f, -12.0f, 7.0f, -7.0f, 3.0f, -3.0f, 0.0f));
    }
}
