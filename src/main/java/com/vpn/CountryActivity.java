/*
 * Shows one tab of the server store as a list and returns a pick. onCreate reads slots firstSlot
 * to endSlot - 1 through ServerManager, and subclasses move to another tab by overriding those two
 * bounds. A tap puts the entry in the "server" extra, sets RESULT_OK and closes the screen.
 */
package com.vpn;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ads.ServerManager;

/**
 * Lists the tab-1 servers of the server store; a pick is returned with RESULT_OK.
 */
public class CountryActivity extends Activity {
    public ListView list;

    protected int firstSlot(SharedPreferences sp) {
        return 0;
    }

    protected int endSlot(SharedPreferences sp) {
        // With no tab1_count stored the end is 0, so the list is empty.
        return sp.getInt("tab1_count", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        List<String> servers = new ArrayList<>();
        // endSlot is read again on each pass; an end at or below the start leaves the list empty.
        for (int slot = firstSlot(sp); slot < endSlot(sp); slot++) {
            servers.add(ServerManager.getServer(this, slot));
        }
        list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, servers));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // servers is the list the adapter shows, so position indexes the tapped entry.
            setResult(RESULT_OK, new Intent().putExtra("server", servers.get(position)));
            finish();
        });
        setContentView(list);
    }
}
