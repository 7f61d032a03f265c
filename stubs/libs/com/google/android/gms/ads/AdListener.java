// Stand-in for the Google Mobile Ads SDK's AdListener: callbacks an AdLoader reports to; every
// one does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
