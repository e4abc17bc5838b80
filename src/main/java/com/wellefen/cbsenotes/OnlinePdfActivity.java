/*
 * Shows a web page in a WebView under a toolbar whose navigation icon closes the activity.
 * onCreate first reads two preference values that decide whether ads are initialized. It then
 * reads the target from intent extras, builds the address from one of two prefixes chosen by a
 * mode extra, and starts loading. The WebViewClient installed by setupWebView shows or hides the
 * progress bar as pages start and finish, loads a replacement address on errors and records the
 * outcome in hasError.
 */
package com.wellefen.cbsenotes;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.Objects;

import pages.ColorResources;
import app.pages.PrefsKeys;
import ads.AdsManager;
import app.ui.binding.WebPageBinding;
import text.StringLookup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public final class OnlinePdfActivity extends AppCompatActivity {
   private WebPageBinding binding;
   public String pdfUrl;
   private boolean firstLoad = true;
   private boolean hasError;

   /**
    * The only action is finish(), so tapping the toolbar's navigation icon closes this screen.
    */
   private static final void onNavigationClicked(OnlinePdfActivity activity, View view) {
      activity.finish();
   }

   private final void setupWebView() {
      this.binding.webView.setWebViewClient(new WebViewClient() {
         @Override
         public void onPageFinished(WebView view, String url) {
            View progress = binding.progressBar;
            // The progress view is checked for null before it is hidden.
            if (progress != null) {
               progress.setVisibility(View.GONE);
            }

            binding.webView.setVisibility(View.VISIBLE);
            // The flag is cleared whenever any page finishes, so it ends false once a page loaded
            // after an error completes.
            OnlinePdfActivity.this.setHasError(false);
         }

         @Override
         public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            binding.progressBar.setVisibility(View.VISIBLE);
         }

         @Override
         public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // On a load error the view is sent to a fixed looked-up address, the flag is set and a
            // short toast is shown, all before the superclass handler runs.
            view.loadUrl(StringLookup.lookupText(-3786146886567133891L));
            OnlinePdfActivity.this.setHasError(true);
            Toast.makeText(OnlinePdfActivity.this.getApplicationContext(), StringLookup.lookupText(-3786146938106741443L), Toast.LENGTH_SHORT).show();
            super.onReceivedError(view, errorCode, description, failingUrl);
         }

         // Keeps every navigation inside this WebView.
         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true tells WebView that the app handled the
            // navigation itself.
            view.loadUrl(url);
            return true;
         }
      });
   }

   public final String getPdfUrl() {
      return this.pdfUrl;
   }

   public final void setHasError(boolean hasError) {
      this.hasError = hasError;
   }

   public final void setPdfUrl(String url) {
      this.pdfUrl = url;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      PrefsKeys keys = PrefsKeys.INSTANCE;
      SharedPreferences firstRun = this.getSharedPreferences(keys.getPrefsName(), 0);
      // Ads are initialized only when the stored flag is false or absent, using the stored int
      // setting or 0 if it is unset. This happens before super.onCreate.
      if (!firstRun.getBoolean(keys.getFirstRunKey(), false)) {
         SharedPreferences prefs = this.getSharedPreferences(keys.getSettingsPrefsName(), 0);
         AdsManager.INSTANCE.initialize(this, prefs.getInt(keys.getSettingsKey(), 0));
      }

      super.onCreate(savedInstanceState);
      this.binding = WebPageBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());

      this.setSupportActionBar(this.binding.toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowHomeEnabled(true);
      }

      // Because of String.valueOf, a missing extra is stored as the text "null" and never as a
      // null reference.
      this.setPdfUrl(String.valueOf(this.getIntent().getStringExtra(keys.getPdfUrlExtraKey())));
      this.getResources().getIntArray(ColorResources.COLORS);

      this.binding.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(this, view));
      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setTitle(StringLookup.lookupText(-3786147350423601859L));
      }

      // The message view shows the stored pdfUrl.
      this.binding.messageText.setText(this.getPdfUrl());
      this.binding.webView.getSettings().setJavaScriptEnabled(true);
      this.binding.webView.getSettings().setBuiltInZoomControls(true);
      // Objects.equals avoids a NullPointerException when the mode extra is absent.
      if (Objects.equals(this.getIntent().getStringExtra(keys.getModeExtraKey()), StringLookup.lookupText(-3786147457797784259L))) {
         // In the matching mode the address joins two looked-up texts around keys.getBaseUrl() and
         // then the url extra. Otherwise it joins one looked-up prefix with the url extra.
         this.binding.webView.loadUrl(StringLookup.lookupText(-3786147513632359107L) + keys.getBaseUrl() + StringLookup.lookupText(-3786147852934775491L) + this.getIntent().getStringExtra(keys.getUrlExtraKey()));
      } else {
         this.binding.webView.loadUrl(StringLookup.lookupText(-3786147973193859779L) + this.getIntent().getStringExtra(keys.getUrlExtraKey()));
      }

      this.setupWebView();
   }
}
