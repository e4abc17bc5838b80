package ads

import android.app.Activity
import app.pages.PrefsKeys
import app.pages.StyleResources
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Sets each screen's colour theme and runs the interstitial ads of the main screen.
 */
object AdsManager {
    /** The remote config flag that lets ads run. */
    const val SHOW_ADS_KEY = "show_ads"

    private var interstitialAd: f2.a_2? = null

    /** Sets the colour theme of that index (0 to 13); call it before super.onCreate. */
    fun initialize(activity: Activity, colorIndex: Int) {
        if (colorIndex in StyleResources.themes.indices) {
            activity.setTheme(StyleResources.themes[colorIndex])
        }
    }

    fun loadAds(remoteConfig: FirebaseRemoteConfig, activity: Activity) {
        if (!PrefsKeys.isAdEnabled || !remoteConfig.getBoolean(SHOW_ADS_KEY)) return
        f2.a_2.b(activity.applicationContext, PrefsKeys.adUnitId, S1.g_2.a_2().g(), object : f2.b_2() {
            override fun a(loadAdError: S1.m_2) {
                interstitialAd = null
            }

            override fun b(ad: f2.a_2) {
                interstitialAd = ad
            }
        })
    }

    /** Shows the loaded interstitial once, on the launch that asks for it. */
    fun showAds(remoteConfig: FirebaseRemoteConfig, activity: Activity, firstLaunch: Boolean) {
        val ad = interstitialAd ?: return
        if (!firstLaunch || !remoteConfig.getBoolean(SHOW_ADS_KEY)) return
        interstitialAd = null
        ad.e(activity)
    }
}
