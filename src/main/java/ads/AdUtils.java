package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdUtils {
    /**
     * Shows the latest native ad that NativeAdListener kept, if any, with its headline.
     */
    public static void showFallbackAd(Activity activity) {
        NativeAd ad = InterstitialManager.nativeAd;
        if (ad != null) {
            new AlertDialog.Builder(activity).setTitle("Ad").setMessage(ad.getHeadline()).show();
        }
    }

    /**
     * True when an alternate interstitial unit id (AInterstitial2) is set.
     */
    public static boolean isAlternateEnabled(Context context) {
        return !PreferenceManager.getDefaultSharedPreferences(context).getString("AInterstitial2", "").trim().equals("");
    }

    /**
     * Opens url in a chooser titled title; shows message when nothing can open it.
     */
    public static void openLink(Activity activity, String url, String title, String message) {
        try {
            activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
