package com.google.android.gms.ads;

/** Stand-in for the ad service's ad request (an ad service is not rebuilt here). */
public class AdRequest {
    /** Builds a request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
