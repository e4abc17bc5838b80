/*
 * At startup, sets the AppCompat night mode from a boolean stored in shared preferences and
 * publishes the application through the static instance field. A static block turns on
 * vector-from-resources support once, when the class loads, which is before onCreate runs.
 */
package com.wellefen.cbsenotes;

import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;

import base.BaseApplication;

import app.pages.PrefsKeys;

public final class ExampleApplication extends BaseApplication {
   public static ExampleApplication instance;
   public static final ExampleApplication.Companion companion = new ExampleApplication.Companion();

   @Override
   public void onCreate() {
      super.onCreate();
      // The VmPolicy built here sets no detections or penalties.
      StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder()).build());
      PrefsKeys keys = PrefsKeys.INSTANCE;
      SharedPreferences prefs = this.getSharedPreferences(keys.getPrefsName(), 0);
      // A missing first-run flag reads as false and leads to the MODE_NIGHT_NO branch.
      if (prefs.getBoolean(keys.getFirstRunKey(), false)) {
         AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
      } else {
         AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
      }

      // The assignment comes last, so instance stays null until onCreate has finished.
      companion.setInstance(this);
   }

   static {
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
   }

   public static final class Companion {
      public final void setInstance(ExampleApplication application) {
         ExampleApplication.instance = application;
      }

      private Companion() {
      }
   }
}
