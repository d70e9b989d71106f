/*
 * Drives MainActivity2 through its on-screen buttons, found by index among the siblings of the
 * status view, and checks the status text each action leaves. Index 1 toggles the connection, 3
 * resets the protocol, 4 and 5 open the server picker for each tab, and 7 holds the banner. Work
 * the activity posts to the main looper, such as stubbed ad loads, only runs when click idles it.
 * Preferences stored before a click decide the protocol and the server lists.
 */
package com.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.utils.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import ads.BannerAdListener;
import ads.MarketOpenListener;
import ads.ServerManager;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity2 main;

    @Before
    public void open() {
        main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Runs only the looper, so work posted during setup has finished before each test.
        click(-1);
    }

    /** Clicks the main screen's button at index, if any, then lets the main thread run. */
    private void click(int index) {
        if (index >= 0) {
            ((ViewGroup) main.status.getParent()).getChildAt(index).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertStatus(String status) {
        assertEquals(status, main.status.getText().toString());
    }

    @Test
    public void connectAndDisconnectChangeStatus() {
        click(1);
        assertStatus("Connected to default (protocol 0)");
        click(1);
        assertStatus("Disconnected");
    }

    @Test
    public void resetProtocolReconnectsWithProtocolZero() {
        // The stored protocol is used on connect; the reset button at index 3 then reconnects with
        // 0.
        main.preferences.edit().putInt("protocolType", 2).commit();
        click(1);
        assertStatus("Connected to default (protocol 2)");
        click(3);
        assertStatus("Connected to default (protocol 0)");
    }

    @Test
    public void pickingServerConnectsToIt() throws Exception {
        String[] servers = {"Germany,de1.example.net", "Japan,jp1.example.net"};
        ServerManager.store(main, servers, 0);
        // These counts split the two stored servers so each tab's picker lists one: Germany for
        // tab 0 and Japan for tab 1, as the status checks expect.
        main.preferences.edit().putInt("tab1_count", 1).putInt("config_count", 2).commit();
        for (int tab = 0; tab < 2; tab++) {
            click(4 + tab);
            IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
            CountryActivity picker = (CountryActivity) StartApp.open(request.intent);
            assertEquals(1, picker.list.getCount());
            picker.list.performItemClick(null, 0, 0);
            assertTrue(picker.isFinishing());
            // The picker was built apart from main, so its result is handed back by hand.
            shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            assertStatus("Connected to " + servers[tab] + " (protocol 0)");
        }
    }

    @Test
    public void bannerReportsToBannerAdListener() {
        AdView banner = (AdView) ((ViewGroup) main.status.getParent()).getChildAt(7);
        assertTrue(banner.getAdListener() instanceof BannerAdListener);
    }

    @Test
    public void updatePrompt() {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        click(-1);
        // showupdate defaults to true here, so false proves the negative button stored it.
        assertFalse(prompt.isShowing() || main.preferences.getBoolean("showupdate", true));

        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(-1);
        assertEquals("market://details?id=com.acme.fast.vpn", openedLink(main));
        assertTrue(main.isFinishing());

        Activity other = Robolectric.buildActivity(Activity.class).get();
        new MarketOpenListener(other, "p_https://example.net/app", "Open with", "none").onClick(prompt, 0);
        assertEquals("https://example.net/app", openedLink(other));
    }

    private static String openedLink(Activity activity) {
        // Each opened link is wrapped in a chooser; the link is the wrapped intent's data.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
    }
}
