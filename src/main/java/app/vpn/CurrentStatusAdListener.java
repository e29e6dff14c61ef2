/*
 * Reloads the interstitial ad of a CurrentStatusActivity each time the ad is closed. The listener
 * keeps only the activity and reads its mInterstitialAd field when the close happens, so the
 * activity must set that field before any close event arrives.
 */
package app.vpn;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.xDgit.galaxyTorrentVPN.ui.CurrentStatusActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentStatusAdListener extends AdListener {
    public final CurrentStatusActivity activity;

    public CurrentStatusAdListener(CurrentStatusActivity currentStatusActivity) {
        this.activity = currentStatusActivity;
    }

    // Requests a fresh interstitial ad.
    @Override
    public void onAdClosed() {
        InterstitialAd interstitialAd = this.activity.mInterstitialAd;
        // A null field throws the Kotlin uninitialized-property exception for mInterstitialAd, and
        // no load is attempted.
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        }
    }
}
