// Stand-in for Google Mobile Ads' MediaView: a plain FrameLayout that holds its media content,
// image scale type and allow-click-when-disabled flag.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;
    private ImageView.ScaleType imageScaleType;
    private boolean allowClickWhenDisabled;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setMediaContent(MediaContent content) {
        mediaContent = content;
    }

    public ImageView.ScaleType getImageScaleType() {
        return imageScaleType;
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageScaleType = scaleType;
    }

    // With this getter, Kotlin callers can use View's setAllowClickWhenDisabled as a property.
    public boolean isAllowClickWhenDisabled() {
        return allowClickWhenDisabled;
    }

    @Override
    public void setAllowClickWhenDisabled(boolean clickableWhenDisabled) {
        allowClickWhenDisabled = clickableWhenDisabled;
        super.setAllowClickWhenDisabled(clickableWhenDisabled);
    }
}
