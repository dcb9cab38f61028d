package com.syrinex.charging.animation.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView subclass that does not keep the video's aspect ratio when sizing itself.
 */
public class AGCA_FullScreenVideoView extends VideoView {

    public AGCA_FullScreenVideoView(Context context) {
        super(context);
    }
    public AGCA_FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AGCA_FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the size VideoView computed from the video's aspect ratio with the incoming measure
     * specs, so the view takes the area offered by its parent.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
