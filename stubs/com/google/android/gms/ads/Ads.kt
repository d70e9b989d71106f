// Stand-in for Google Mobile Ads, an ad service not rebuilt here: a load hands a new ad to its
// callback on the main thread; a shown ad reports shown, then dismissed, as when a user closes it.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd

internal fun onMainThread(action: Runnable) {
    Handler(Looper.getMainLooper()).post(action)
}

open class AdError

class LoadAdError : AdError()

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

open class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
    open fun onAdClicked() {}
    open fun onAdImpression() {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Unlike Google Mobile Ads, which reports dismissal only when the user closes the ad, this
     * stub ignores the activity and posts dismissal at once.
     */
    fun show(activity: Activity?) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        onMainThread { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdClicked() {}
}

class AdView(context: Context) : View(context) {
    var adListener: AdListener? = null

    /**
     * Every load succeeds here; onAdFailedToLoad is never called.
     */
    fun loadAd(request: AdRequest) = onMainThread { adListener?.onAdLoaded() }
}

class AdLoader(private val adUnitId: String, private val listener: NativeAd.OnNativeAdLoadedListener?) {
    class Builder(context: Context, private val adUnitId: String) {
        private var listener: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { this.listener = listener }

        fun build() = AdLoader(adUnitId, listener)
    }

    fun loadAd(request: AdRequest) = onMainThread { listener?.onNativeAdLoaded(NativeAd("Ad from $adUnitId")) }
}
