/*
 * Stores each loaded native ad in the static InterstitialManager.nativeAd, replacing the one held
 * before.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        InterstitialManager.nativeAd = nativeAd;
    }
}
