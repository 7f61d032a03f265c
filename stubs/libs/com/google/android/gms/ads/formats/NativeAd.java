// Stand-in for the Google Mobile Ads SDK's native ad base: only its Image asset type, which
// UnifiedNativeAd.getIcon() returns. No ad service here, so no image is ever loaded.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
