/*
 * Tests the web viewer screen: which URL reaches the WebView with and without the mode extra, the
 * toolbar back button, the WebViewClient callbacks for progress, link handling and load errors,
 * and when the saved colour theme applies. open() builds the activity from an intent carrying only
 * the given extras, and webView() fetches the view whose shadow exposes the last loaded URL and
 * the installed client.
 */
package com.wellefen.cbsenotes;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.pages.IdResources;
import app.pages.PrefsKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.wellefen.cbsenotes.Screens.colorPrimary;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlinePdfActivityTest {
    private static OnlinePdfActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlinePdfActivity.class)
            .putExtras(extras);
        return Robolectric.buildActivity(OnlinePdfActivity.class, intent).setup().get();
    }

    private static WebView webView(OnlinePdfActivity activity) {
        return activity.findViewById(IdResources.webView);
    }

    @Test
    public void urlLoadsInTheWebViewOnScreen() {
        // Without a mode extra the loaded URL only has to end with the given path.
        OnlinePdfActivity activity = open(new Intent().putExtra(PrefsKeys.INSTANCE.getUrlExtraKey(), "notes/1.pdf"));
        WebView web = webView(activity);
        assertNotNull(web.getParent());
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("notes/1.pdf"));

        OnlinePdfActivity online = open(new Intent().putExtra(PrefsKeys.INSTANCE.getUrlExtraKey(), "notes/1.pdf")
            .putExtra(PrefsKeys.INSTANCE.getModeExtraKey(), ""));
        assertTrue(shadowOf(webView(online)).getLastLoadedUrl().contains(PrefsKeys.INSTANCE.getBaseUrl() + "notes/1.pdf"));

        Toolbar toolbar = activity.findViewById(IdResources.toolbar);
        // Tapping the toolbar's navigation button must finish the screen.
        Screens.tapNavigation(toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressShowsWhileLoadingAndErrorsShowTheErrorPage() {
        OnlinePdfActivity activity = open(new Intent().putExtra(PrefsKeys.INSTANCE.getUrlExtraKey(), "a.pdf"));
        WebView web = webView(activity);
        View progress = activity.findViewById(IdResources.pageProgressBar);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Hidden first, so VISIBLE afterwards proves onPageStarted set it.
        progress.setVisibility(View.GONE);
        client.onPageStarted(web, "https://example.org/a.pdf", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(web, "https://example.org/a.pdf");
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // Returning true means the client loads the link itself in the same WebView, as the last
        // loaded URL shows.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/b.pdf"));
        assertEquals("https://example.org/b.pdf", shadowOf(web).getLastLoadedUrl());

        // A load error shows exactly one toast and loads a different page in place of the failed
        // URL.
        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "offline", "https://example.org/b.pdf");
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(!"https://example.org/b.pdf".equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void colourThemeAppliesOnlyWithDarkModeOff() {
        PrefsKeys keys = PrefsKeys.INSTANCE;
        // Colour 6 is used while dark mode is off; once dark mode is saved the theme falls back to
        // the first colour, colors[0].
        RuntimeEnvironment.getApplication().getSharedPreferences(keys.getPrefsName(), 0).edit()
            .putInt(keys.getColorKey(), 6).commit();
        int[] colors = RuntimeEnvironment.getApplication().getResources().getIntArray(pages.ColorResources.COLORS);
        assertEquals(colors[6], colorPrimary(open(new Intent())));

        RuntimeEnvironment.getApplication().getSharedPreferences(keys.getPrefsName(), 0).edit()
            .putBoolean(keys.darkModeKey(), true).commit();
        assertEquals(colors[0], colorPrimary(open(new Intent())));
    }
}
