package f2;

import android.app.Activity;
import android.content.Context;

import S1.g_2;
import S1.l_2;
import S1.m_2;

/**
 * Stand-in for the ad service's interstitial ad (an ad service is not rebuilt here). A load
 * answers "no ad" unless a test's own call to fill(true) lets the next loads fill; showing a
 * filled ad reports it shown, then dismissed, or, after a test's call to failShow(true), that it
 * failed to show.
 */
public class a_2 {
    private static boolean fill;
    private static boolean showFails;
    private l_2 callback;

    a_2() {
    }

    /** For tests only: whether loads fill. */
    public static void fill(boolean fills) {
        fill = fills;
    }

    /** For tests only: whether showing a filled ad fails. */
    public static void failShow(boolean fails) {
        showFails = fails;
    }

    public static void b(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
        if (fill) {
            loadCallback.b(new a_2());
        } else {
            loadCallback.a(new m_2());
        }
    }

    public void c(l_2 fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    public void e(Activity activity) {
        if (callback != null) {
            if (showFails) {
                callback.c(new S1.b_2());
            } else {
                callback.e();
                callback.b();
            }
        }
    }
}
