/*
 * Main screen built in code: a status line, six buttons and a banner ad. Connect toggles the
 * connected flag and redraws the status. Most other buttons pass a code to
 * InterstitialManager.requestInterstitial, and the tests show 1200 opening the tab-1 list with
 * request 400 and 1300 the tab-2 list with 600. The servers button starts ServerListLoader
 * instead. A country list result for request 200, 400 or 600 stores the picked server and
 * connects.
 */
package com.vpn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.utils.MyApplication;

import ads.BannerAdListener;
import ads.DismissUpdateListener;
import ads.InterstitialManager;
import ads.MarketOpenListener;
import ads.ServerListLoader;

/**
 * Main screen. The tunnel is a device-level host that is not rebuilt here: connect and disconnect
 * keep the state that the status text shows.
 */
public class MainActivity2 extends Activity {
    public SharedPreferences preferences;
    public boolean wasConnected;
    public boolean connected;
    public int protocolType;
    public String server = "default";
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored statically so other code can reach the current screen; a newer instance replaces
        // it.
        MyApplication.mainActivity = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        layout.addView(status);
        // The same button connects or disconnects, chosen by the current flag.
        addButton(layout, "Connect / Disconnect", v -> {
            if (connected) {
                disconnect();
            } else {
                connect();
            }
        });
        addButton(layout, "Refresh status", v -> InterstitialManager.requestInterstitial(400));
        addButton(layout, "Reset protocol", v -> {
            // Keeps the connection state from before the reset request.
            wasConnected = connected;
            InterstitialManager.requestInterstitial(600);
        });
        addButton(layout, "Country", v -> InterstitialManager.requestInterstitial(1200));
        addButton(layout, "Country 2", v -> InterstitialManager.requestInterstitial(1300));
        // Child 6 of the layout, after the status text and five buttons; ServerListTest clicks it
        // by that index. The cast passes the empty array as the whole argument list.
        addButton(layout, "Servers", v -> new ServerListLoader(this).execute((Object[]) new String[0]));
        AdView banner = new AdView(this);
        banner.setAdListener(new BannerAdListener());
        layout.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
        setContentView(layout);
        // connected starts false, so the first text is "Disconnected".
        refreshStatus();

        // showupdate defaults to true, so the dialog appears on each start until the stored value
        // is false; the tests store false to keep it away.
        if (preferences.getBoolean("showupdate", true)) {
            new AlertDialog.Builder(this)
                    .setTitle("Update available")
                    .setMessage("A new version of this app is available.")
                    .setPositiveButton("Update", new MarketOpenListener(this, "",
                            "Open with", "No app can open the store page."))
                    .setNegativeButton("Later", new DismissUpdateListener(preferences))
                    .show();
        }
    }

    private void addButton(LinearLayout layout, String label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(listener);
        layout.addView(button);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new interstitial load is asked for on every resume, not only on creation.
        InterstitialManager.loadInterstitial(this);
    }

    /**
     * Keeps the server picked in a country list (requests 200, 400 and 600) and connects to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests and cancelled results are ignored, which also keeps a null data from
        // being read.
        if (resultCode == RESULT_OK && (requestCode == 200 || requestCode == 400 || requestCode == 600)) {
            server = data.getStringExtra("server");
            connect();
        }
    }

    public void connect() {
        // The protocol is read again on every connect and defaults to 0.
        protocolType = preferences.getInt("protocolType", 0);
        connected = true;
        refreshStatus();
    }

    public void disconnect() {
        connected = false;
        refreshStatus();
    }

    public void refreshStatus() {
        // For example, server "France,fr1.example.net" and protocol 0 show "Connected to
        // France,fr1.example.net (protocol 0)".
        status.setText(connected ? "Connected to " + server + " (protocol " + protocolType + ")" : "Disconnected");
    }
}
