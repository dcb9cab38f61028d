package com.syrinex.charging.animation.interfaces;

/**
 * The same tap counting as AGCA_AnimationDoubleTapListener, needing three taps for onDoubleClick.
 */
public class AGCA_AnimationTripleTapListener extends AGCA_AnimationDoubleTapListener {

    public AGCA_AnimationTripleTapListener(AGCA_AnimationDoubleTapCallback callback) {
        super(callback, 3);
    }
}
