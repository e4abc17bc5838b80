package f2;

import S1.m_2;

/** Stand-in for the ad service's interstitial load callback: a failed, b loaded. */
public abstract class b_2 {
    public void a(m_2 loadAdError) {
    }

    public void b(a_2 interstitialAd) {
    }
}
