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
     * Replaces the size VideoView computed from the video's aspect ratio with the size offered by
     * its parent, so the view takes that area. With no size offered, VideoView's own size stays.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getMeasuredWidth(), widthMeasureSpec), getDefaultSize(getMeasuredHeight(), heightMeasureSpec));
    }
}
