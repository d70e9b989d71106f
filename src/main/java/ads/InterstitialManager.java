/*
 * Ties interstitial ads to actions that run once an ad is done, using only static state.
 * requestInterstitial stores the action code in adType, then either shows the held interstitial
 * and marks adPending, or runs the action at once through showAd. InterstitialCallback calls
 * showAd again after the ad is dismissed or fails to show. loadInterstitial fills interstitialAd
 * only while it is empty, and showAd empties it on every call. A counter also triggers a fallback
 * ad on requests whose count is a multiple of NumInterstitial, when no interstitial is pending.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.utils.MyApplication;
import com.vpn.CountryActivity;
import com.vpn.CountryActivity2;
import com.vpn.MainActivity2;

public final class InterstitialManager {
    /**
     * Action code read by showAd: 400, 600, 1200 and 1300 select actions, and 300 with adPending
     * set skips the action.
     */
    public static int adType;
    /**
     * Counts every request that reaches the fallback check, whether or not an interstitial was
     * shown.
     */
    public static int adCounter = 0;
    /**
     * True only while the current request has handed the screen to an interstitial.
     */
    public static boolean adPending = false;
    public static InterstitialAd interstitialAd;
    public static NativeAd nativeAd;

    public static void requestInterstitial(final int type) {
        // With ads disabled the method returns before showAd, so the action for type is not run
        // from here.
        if (MyApplication.adsDisabled) {
            return;
        }

        // Reset first so a flag left by an earlier request cannot block this request's fallback ad
        // or action.
        adPending = false;
        adType = type;

        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance);

        try {
            // Only network value 4, which is also the default when unset, uses the interstitial
            // path.
            int adNetwork = sp.getInt("AType", 4);
            String interstitialId = getInterstitialId();
            if (adNetwork == 4 && !interstitialId.equals("") && interstitialAd != null) {
                // Set before show so the fallback check below is skipped, and for type 300 the
                // later showAd from the callback skips the action.
                adPending = true;
                interstitialAd.show(MyApplication.mainActivity);
            } else {
                // With no usable ad, the action runs immediately instead of after an ad.
                showAd();
            }
        } catch (Exception ignored) {
            // Any failure while showing also runs the action, so the request is still carried out.
            showAd();
        }

        try {
            int numInterstitial = sp.getInt("NumInterstitial", 4);
            // Example with NumInterstitial 4: counter values 0, 4 and 8 trigger the fallback when
            // nothing is pending. A stored 0 makes the modulo throw; the exception is caught,
            // which also skips the increment.
            if (!adPending && (adCounter % numInterstitial == 0)) {
                AdUtils.showFallbackAd(MyApplication.mainActivity);
            }
            adCounter++;
        } catch (Exception ignored) {
        }
    }

    public static void loadInterstitial(Context context) {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance);
            int adNetwork = sp.getInt("AType", 4);
            String interstitialId = getInterstitialId();
            // Loads only while no ad is held, so a loaded ad is never replaced before it is shown.
            if (adNetwork == 4 && !interstitialId.equals("") && interstitialAd == null) {
                AdRequest request = new AdRequest.Builder().build();
                InterstitialAd.load(context, interstitialId, request, new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(@NonNull InterstitialAd interstitial) {
                        interstitialAd = interstitial;
                        // Attaching the callback here makes every loaded ad run showAd after
                        // dismissal or a failed show.
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback());
                    }

                    @Override
                    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failure leaves interstitialAd null, so the next call tries again.
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    public static void showAd() {
        // For type 300 while an interstitial is pending, the action is skipped but the held ad is
        // still cleared below.
        if (!(adType == 300 && adPending)) {
            try {
                if (adType == 400) {
                    MyApplication.mainActivity.refreshStatus();
                } else if (adType == 600) {
                    // Type 600 disconnects, resets protocolType to 0, then reconnects only if the
                    // activity reports it was connected.
                    MainActivity2 activity = MyApplication.mainActivity;
                    // The inner catch keeps a failed disconnect or refresh from skipping the
                    // protocol reset and the reconnect.
                    try {
                        activity.disconnect();
                        activity.refreshStatus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.preferences.edit().putInt("protocolType", 0).commit();
                    if (activity.wasConnected) {
                        activity.connect();
                    }
                } else if (adType == 1200) {
                    // Types 1200 and 1300 open the two country screens with request codes 400 and
                    // 600 respectively.
                    Intent intent = new Intent(MyApplication.mainActivity, CountryActivity.class);
                    MyApplication.mainActivity.startActivityForResult(intent, 400);
                } else if (adType == 1300) {
                    Intent intent = new Intent(MyApplication.mainActivity, CountryActivity2.class);
                    MyApplication.mainActivity.startActivityForResult(intent, 600);
                }
            } catch (Exception ignored) {
            }
        }
        try {
            // Cleared on every call so loadInterstitial can fetch a fresh ad.
            interstitialAd = null;
        } catch (Exception ignored) {
        }
    }

    public static String getInterstitialId() {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance);
        // Unset keys fall back to the built-in unit id; the alternate key is used only when both
        // alternate checks pass.
        String interstitialId = sp.getString("AInterstitial", "YOUR_INTERSTITIAL_AD_UNIT_ID");
        if (MyApplication.isAlternateConfig() && AdUtils.isAlternateEnabled(MyApplication.instance)) {
            interstitialId = sp.getString("AInterstitial2", "YOUR_INTERSTITIAL_AD_UNIT_ID_2");
        }
        // Trimmed so an id made only of spaces becomes empty, which callers then treat as absent
        // through their equals check.
        interstitialId = interstitialId.trim();
        return interstitialId;
    }
}
