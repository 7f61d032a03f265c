// Stand-in for the Google Mobile Ads SDK's MediaContent: the media of a native ad, handed from
// UnifiedNativeAd.getMediaContent() to MediaView.setMediaContent(). No ad service here, so none
// ever exists.
package com.google.android.gms.ads;

public interface MediaContent {
}
