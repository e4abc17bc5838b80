package com.google.android.gms.ads;

/** Stand-in for the ad service's error of a full-screen ad. */
public class AdError {
}
