package ads

import android.app.Activity
import app.pages.PrefsKeys
import app.pages.StyleResources
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Sets each screen's colour theme and runs the interstitial ads of the main screen.
 */
object AdsManager {
    /** The remote config flag that lets ads run. */
    const val SHOW_ADS_KEY = "show_ads"

    /**
     * At most one loaded ad is held. It is cleared on a failed load and before showing, so no ad
     * shows twice.
     */
    private var interstitialAd: InterstitialAd? = null

    /** Sets the colour theme of that index (0 to 13); call it before super.onCreate. */
    fun initialize(activity: Activity, colorIndex: Int) {
        // An index outside the array, such as -1 or 14, leaves the activity's current theme in
        // place.
        if (colorIndex in StyleResources.themes.indices) {
            activity.setTheme(StyleResources.themes[colorIndex])
        }
    }

    fun loadAds(remoteConfig: FirebaseRemoteConfig, activity: Activity) {
        // Both the local switch and the remote flag must be on, or nothing is requested.
        if (!PrefsKeys.isAdEnabled || !remoteConfig.getBoolean(SHOW_ADS_KEY)) return
        InterstitialAd.load(activity.applicationContext, PrefsKeys.adUnitId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
    }

    /** Shows the loaded interstitial once, on the launch that asks for it. */
    fun showAds(remoteConfig: FirebaseRemoteConfig, activity: Activity, firstLaunch: Boolean) {
        // Loading is asynchronous, so a call before the ad arrives just returns.
        val ad = interstitialAd ?: return
        if (!firstLaunch || !remoteConfig.getBoolean(SHOW_ADS_KEY)) return
        // This is cleared before show, so a second call finds nothing to show.
        interstitialAd = null
        ad.show(activity)
    }
}
