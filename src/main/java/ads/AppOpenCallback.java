/*
 * Full-screen callback for one app-open show. It marks the static showing flag once the ad
 * appears, and on dismissal it resets that flag, drops the shown ad and requests another through
 * the manager.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;

    public AppOpenCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Clearing the ad must come before loadAd, which returns at once while an ad is held.
        manager.appOpenAd = null;
        AppOpenAdManager.appOpenShowing = false;
        manager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenAdManager.appOpenShowing = true;
    }
}
