/*
 * Robolectric tests of how InterstitialManager's request codes run screen actions and ads. Each
 * test starts from a new main screen with the ad counter and cached ad cleared and the update
 * dialog turned off, and idles the main looper so posted work runs. One test checks when actions
 * run with and without a loaded ad, one the number and text of native fallback dialogs, and one
 * which interstitial unit id is chosen.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.utils.SplashActivity;
import com.vpn.CountryActivity2;
import com.vpn.MainActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private MainActivity2 main;

    @Before
    public void open() {
        // InterstitialManager keeps static state, which would otherwise carry over from the
        // previous test.
        InterstitialManager.adCounter = 0;
        InterstitialManager.interstitialAd = null;
        // Without this the update dialog would open and count in the dialog checks.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("showupdate", false).commit();
        main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void actionWaitsForLoadedAdAndRunsAtOnceWithout() {
        InterstitialManager.requestInterstitial(1200);
        // Nothing has started before idling, so the first action is posted to the main looper.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        idle();
        ShadowActivity.IntentForResult country = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(400, country.requestCode);
        // No ad was loaded, so the action ran without any interstitial or dialog.
        assertNull(InterstitialManager.interstitialAd);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        InterstitialManager.requestInterstitial(1300);
        // Unlike the first request, this one is checked without idling the looper.
        country = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CountryActivity2.class.getName(), country.intent.getComponent().getClassName());
        assertEquals(600, country.requestCode);

        InterstitialManager.loadInterstitial(main);
        idle();
        InterstitialManager.requestInterstitial(300);
        idle();
        // After a load, code 300 starts no screen and leaves interstitialAd null once the looper
        // idles.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertNull(InterstitialManager.interstitialAd);
    }

    @Test
    public void fallbackShowsLatestNativeAdOnEveryNthCall() {
        // The splash screen is created so its start-up flow runs before the requests.
        Robolectric.buildActivity(SplashActivity.class).create();
        idle();
        // With these values, three requests must show two dialogs.
        main.preferences.edit().putInt("NumInterstitial", 2).putInt("AType", 1).commit();
        for (int call = 0; call < 3; call++) {
            InterstitialManager.requestInterstitial(400);
        }
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog message is the native ad's headline.
        assertEquals("Ad from YOUR_NATIVE_AD_UNIT_ID", shadowOf(ad).getMessage().toString());
    }

    @Test
    public void alternateUnitIdWhenAlternateConfigIsActiveAndEnabled() {
        main.preferences.edit().putString("AInterstitial2", " unit-2 ").commit();
        // The alternate id is set but mainStrkey is not stored yet, so the default id is kept.
        assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", InterstitialManager.getInterstitialId());
        main.preferences.edit().putString("mainStrkey", "local").commit();
        // Once mainStrkey is stored the alternate id is used, with its spaces trimmed.
        assertEquals("unit-2", InterstitialManager.getInterstitialId());
    }
}
