package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial ad, not rebuilt: it shows no ad and fetches nothing. A load
 * marks it loaded; a show of a loaded ad reports it closed to its listener.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;
    public int loads;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        loads++;
    }

    /**
     * Closes at once, not on user dismissal.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdClosed();
        }
    }
}
