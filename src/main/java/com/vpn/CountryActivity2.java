package com.vpn;

import android.content.SharedPreferences;

/**
 * Lists the tab-2 servers, which follow tab 1 in the server store.
 */
public class CountryActivity2 extends CountryActivity {
    @Override
    protected int firstSlot(SharedPreferences sp) {
        return sp.getInt("tab1_count", 0);
    }

    @Override
    protected int endSlot(SharedPreferences sp) {
        return sp.getInt("config_count", 0);
    }
}
