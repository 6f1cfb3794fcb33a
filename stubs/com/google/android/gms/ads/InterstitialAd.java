package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial, which these machines can't reach: it never fills an
 * ad, so isLoaded() stays false and show() is never reached.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
