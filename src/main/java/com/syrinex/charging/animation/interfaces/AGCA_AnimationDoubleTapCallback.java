/*
 * Receives a tap outcome, either a completed multi-tap or a lone tap, with the tapped view.
 */
package com.syrinex.charging.animation.interfaces;

import android.view.View;

public interface AGCA_AnimationDoubleTapCallback {

    void onDoubleClick(View v);

    void onSingleClick(View v);
}
