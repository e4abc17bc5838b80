package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ad service's interstitial ad (an ad service is not rebuilt here). A load
 * answers "no ad" unless a test's own call to fill(true) lets the next loads fill; showing a
 * filled ad reports it shown, then dismissed, or, after a test's call to failShow(true), that it
 * failed to show.
 */
public class InterstitialAd {
    private static boolean fill;
    private static boolean showFails;
    private FullScreenContentCallback callback;

    InterstitialAd() {
    }

    /** For tests only: whether loads fill. */
    public static void fill(boolean fills) {
        fill = fills;
    }

    /** For tests only: whether showing a filled ad fails. */
    public static void failShow(boolean fails) {
        showFails = fails;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        // Answers within the call itself. The ad service answers later, after a network request.
        if (fill) {
            loadCallback.onAdLoaded(new InterstitialAd());
        } else {
            loadCallback.onAdFailedToLoad(new LoadAdError());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            if (showFails) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
            } else {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        }
    }
}
