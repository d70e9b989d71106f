/*
 * Keeps at most one app-open ad and shows it when the observed lifecycle reaches ON_START. The ad
 * appears over the activity most recently started or resumed. loadAd requests an ad only while
 * none is held. AppOpenCallback is attached before each show: it sets the static appOpenShowing
 * flag while the ad is on screen, and on dismissal it clears the held ad and loads the next one.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.utils.MyApplication;

public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static so AppOpenCallback can set it. While it is true, onStart does not show again and
     * falls through to loadAd, which returns early because the showing ad is still held.
     */
    public static boolean appOpenShowing = false;
    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public final void loadAd() {
        if (appOpenAd != null) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                // The stored ad is not shown here; it waits for the next ON_START.
                AppOpenAdManager.this.appOpenAd = appOpenAd;
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // On failure appOpenAd stays null, so the next ON_START or dismissal requests a
                // new ad.
                super.onAdFailedToLoad(loadAdError);
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        // Uses the application instance as context, so loading does not depend on currentActivity.
        AppOpenAd.load(MyApplication.instance, "YOUR_APP_OPEN_AD_UNIT_ID", request, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!appOpenShowing && appOpenAd != null) {
            // A new callback is attached on each show so that dismissal reaches this manager and
            // triggers the reload.
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        // Both started and resumed update the host, so show uses the latest activity to come to
        // the front.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared when an activity is destroyed so that a destroyed activity is not kept as the
        // show target.
        currentActivity = null;
    }
}
