// Stand-in for the Google Mobile Ads SDK's MobileAds entry point: there is no ad service here,
// so initializing has nothing to set up and returns at once.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
