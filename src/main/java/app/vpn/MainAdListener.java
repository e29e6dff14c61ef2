/*
 * Reloads the interstitial ad held by MainActivity after each close, so a new ad request starts as
 * soon as the previous ad is dismissed. mInterstitialAd must already be set on the activity when
 * the ad is closed.
 */
package app.vpn;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.xDgit.galaxyTorrentVPN.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainAdListener extends AdListener {
    public final MainActivity activity;

    public MainAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Requests a fresh interstitial ad.
    @Override
    public void onAdClosed() {
        InterstitialAd interstitialAd = this.activity.mInterstitialAd;
        // An unset ad field throws the Kotlin uninitialized-property exception rather than being
        // skipped.
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        }
    }
}
