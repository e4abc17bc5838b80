package com.google.android.gms.ads;

/** Stand-in for the ad service's error of a failed ad load. */
public class LoadAdError extends AdError {
}
