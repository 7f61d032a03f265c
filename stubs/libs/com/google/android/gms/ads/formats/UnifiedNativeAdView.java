// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdView: the frame around a native ad's
// views, told which child shows which asset and which ad it shows. No ad service here, so no ad
// ever reaches it and the asset views need not be kept: it is a plain FrameLayout.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void setIconView(View iconView) {
    }

    public void setHeadlineView(View headlineView) {
    }

    public void setBodyView(View bodyView) {
    }

    public void setCallToActionView(View callToActionView) {
    }

    public void setAdvertiserView(View advertiserView) {
    }

    public void setStarRatingView(View starRatingView) {
    }

    public void setPriceView(View priceView) {
    }

    public void setStoreView(View storeView) {
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
