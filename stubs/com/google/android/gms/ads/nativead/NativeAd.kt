// Stand-in for Google Mobile Ads' native ad (an ad service, not rebuilt): see ../Ads.kt.
package com.google.android.gms.ads.nativead

class NativeAd(val headline: String) {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}
