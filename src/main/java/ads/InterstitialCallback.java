package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for the shared interstitial. Dismissal and show failure both run the
 * held-back action and clear InterstitialManager.interstitialAd, so the next load is not skipped.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Runs the action held back behind the ad. This must happen before the ad reference is
        // cleared.
        InterstitialManager.showAd();
        InterstitialManager.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialManager.showAd();
        InterstitialManager.interstitialAd = null;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
