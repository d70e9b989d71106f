/*
 * Banner listener that keeps no state: a successful load does nothing, and load failures and
 * clicks only run the AdListener defaults.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }
}
