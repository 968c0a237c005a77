// Stand-in for the Google Mobile Ads SDK's MediaView: shows the media content's image.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ad.l2_2;

public final class MediaView extends FrameLayout {
    public final ImageView image;
    public l2_2 mediaContent;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        image.setScaleType(scaleType);
    }

    public void setMediaContent(l2_2 content) {
        this.mediaContent = content;
        // Only the image is shown here, while the SDK's MediaView also plays video content.
        image.setImageDrawable(content == null ? null : content.a.image);
    }
}
