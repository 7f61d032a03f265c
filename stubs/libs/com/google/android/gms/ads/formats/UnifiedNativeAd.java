// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd: the assets of a loaded native ad.
// No ad service here, so the loaded-ad listener is never called and no instance exists.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;

public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract NativeAd.Image getIcon();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract String getPrice();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract MediaContent getMediaContent();
}
