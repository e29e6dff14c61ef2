package app.vpn;

import com.xDgit.galaxyTorrentVPN.ui.CurrentStatusActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ad callback for the status screen; it holds the activity, so the activity's interstitial field
 * must be set before the ad invokes this.
 */
public final class CurrentStatusAdListener extends b.d.b.a.a.b_2 {
    public final CurrentStatusActivity activity;

    public CurrentStatusAdListener(CurrentStatusActivity currentStatusActivity) {
        this.activity = currentStatusActivity;
    }

    // Requests a fresh interstitial ad.
    @Override
    public void a() {
        b.d.b.a.a.i interstitialAd = this.activity.mInterstitialAd;
        if (interstitialAd != null) {
            interstitialAd.b(new b.d.b.a.a.d_2.a().a());
        } else {
            // An unset interstitial field ends here with an exception instead of a silent skip.
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        }
    }
}
