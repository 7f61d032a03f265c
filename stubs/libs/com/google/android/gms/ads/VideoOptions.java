// Stand-in for the Google Mobile Ads SDK's VideoOptions. No ad service here, so no video ever
// plays and the options are not kept.
package com.google.android.gms.ads;

public class VideoOptions {

    private VideoOptions() {
    }

    public static class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
