package com.utils;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AppOpenAdManager;
import com.vpn.MainActivity2;

/**
 * Process-wide state. The app-open ad manager follows the activities and the process lifecycle, so
 * its ON_START handler runs when the app comes to the foreground.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static MainActivity2 mainActivity;
    public static boolean adsDisabled = false;
    public static AppOpenAdManager appOpenAdManager;

    /**
     * True when the language-specific remote config (mainStrkey) is stored.
     */
    public static boolean isAlternateConfig() {
        return PreferenceManager.getDefaultSharedPreferences(instance).contains("mainStrkey");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appOpenAdManager = new AppOpenAdManager();
        registerActivityLifecycleCallbacks(appOpenAdManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenAdManager);
    }
}
