package com.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.camera.camera2.internal.compat.workaround.ConsentResultHandler;
import androidx.camera.camera2.internal.compat.workaround.SharedCallback;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.InterstitialManager;
import ads.NativeAdListener;
import ads.RemoteConfigListener;
import tracking.FailureTracker;

/**
 * Launcher. Fetches remote config, gathers consent and waits remainingTime before the main screen
 * opens, from ActivityTimerThread or, when consent ends after the wait, from SharedCallback.
 */
public class SplashActivity extends Activity {
    public boolean consentFailed = false;
    public ConsentManager consentManager;
    public volatile long remainingTime = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new RemoteConfigListener(this, remoteConfig))
                .addOnFailureListener(new SharedCallback(new FailureTracker(), 0));
        new ActivityTimerThread(this).start();

        // The failure listener's target is the handler's SharedCallback, whose target is this activity.
        SharedCallback consentHandler = new SharedCallback(this, 0);
        consentManager = new ConsentManager(this);
        consentManager.gatherConsent(new ConsentResultHandler(consentHandler), new SharedCallback(consentHandler, 0));
    }

    /**
     * Loads the interstitial and the native ad that the fallback ad shows.
     */
    public void initializeApp() {
        InterstitialManager.loadInterstitial(this);
        new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd(new NativeAdListener())
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
