package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad listener, not rebuilt: onAdClosed is called when an ad closes. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
