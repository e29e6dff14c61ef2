package app.vpn;

import com.xDgit.galaxyTorrentVPN.ui.DetailsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ad callback for the details screen; the activity's interstitial field must be set before the ad
 * invokes this.
 */
public final class DetailsAdListener extends b.d.b.a.a.b_2 {
    public final DetailsActivity activity;

    public DetailsAdListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    // Requests a fresh interstitial ad.
    @Override
    public void a() {
        b.d.b.a.a.i interstitialAd = this.activity.mInterstitialAd;
        if (interstitialAd != null) {
            interstitialAd.b(new b.d.b.a.a.d_2.a().a());
        } else {
            // An unset interstitial field throws here.
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        }
    }
}
