/*
 * Reloads the interstitial ad of a DetailsActivity whenever it is closed. The field
 * mInterstitialAd is read on the activity at close time, not at construction, so whichever ad
 * object is current then is the one reloaded.
 */
package app.vpn;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.xDgit.galaxyTorrentVPN.ui.DetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsAdListener extends AdListener {
    public final DetailsActivity activity;

    public DetailsAdListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    // Requests a fresh interstitial ad.
    @Override
    public void onAdClosed() {
        InterstitialAd interstitialAd = this.activity.mInterstitialAd;
        // When the activity has not set mInterstitialAd yet, the Kotlin uninitialized-property
        // exception is thrown instead.
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        }
    }
}
