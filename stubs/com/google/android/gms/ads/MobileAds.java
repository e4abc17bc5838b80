package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad service's start-up (an ad service is not rebuilt here). */
public final class MobileAds {
    /** Called once start-up is done. */
    public interface InitializationListener {
        void onInitializationComplete();
    }

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        // Calls the listener at once on the calling thread, unlike the ad service, which reports
        // later.
        listener.onInitializationComplete();
    }
}
