package com.syrinex.charging.animation.interfaces;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Counts taps that follow each other within 300 ms. Reaching the needed count (two here) calls
 * onDoubleClick at once; when the interval passes with fewer taps, onSingleClick is called.
 */
public class AGCA_AnimationDoubleTapListener implements View.OnClickListener {

    private static final long TAP_INTERVAL = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AGCA_AnimationDoubleTapCallback callback;
    private final int tapsNeeded;
    private int taps;

    public AGCA_AnimationDoubleTapListener(AGCA_AnimationDoubleTapCallback callback) {
        this(callback, 2);
    }

    AGCA_AnimationDoubleTapListener(AGCA_AnimationDoubleTapCallback callback, int tapsNeeded) {
        this.callback = callback;
        this.tapsNeeded = tapsNeeded;
    }

    @Override
    public void onClick(View v) {
        handler.removeCallbacksAndMessages(null);
        if (++taps == tapsNeeded) {
            taps = 0;
            callback.onDoubleClick(v);
        } else {
            handler.postDelayed(() -> {
                taps = 0;
                callback.onSingleClick(v);
            }, TAP_INTERVAL);
        }
    }
}
