/*
 * Starts the app through StartApp as the launcher would, then checks what start-up leaves behind:
 * the consent path reaching MainActivity2, and remote config values reaching the default
 * preferences. The consent stub's static updateError and the remoteconfig.file system property are
 * shared by all tests. Each test sets what it needs, and reset clears both afterwards.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.vpn.MainActivity2;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Locale;

import ads.InterstitialManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @After
    public void reset() {
        ConsentInformation.updateError = null;
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void startGathersConsentAndReachesMainScreen() throws Exception {
        assertTrue(StartApp.open(StartApp.awaitStarted(StartApp.launch())) instanceof MainActivity2);
        assertNotNull(InterstitialManager.nativeAd);
    }

    @Test
    public void consentFailureStillStarts() throws Exception {
        // The consent stub sees this error and calls the failure listener instead of the success
        // one.
        ConsentInformation.updateError = new FormError(2, "offline");
        SplashActivity splash = (SplashActivity) StartApp.launch();
        assertTrue(splash.consentFailed);
        assertEquals(MainActivity2.class.getName(), StartApp.awaitStarted(splash).getComponent().getClassName());
    }

    @Test
    public void fetchedValuesLandInPreferences() throws Exception {
        sp.edit().putString("hash1", "stored").commit();
        File config = File.createTempFile("remote", ".properties");
        // With an English locale this writes fasten=local, which the test expects in mainStrkey,
        // while fast is expected in mainStr; Properties drops the spaces after hash1=, giving an
        // empty value that must leave the stored one in place.
        Files.writeString(config.toPath(), "fast=main\nfast" + Locale.getDefault().getLanguage()
                + "=local\nsrv1=http://localhost/list\nhash1=  \n");
        System.setProperty("remoteconfig.file", config.getPath());
        StartApp.launch();
        // Task listeners run on the main thread, so preferences are only written once it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("main", sp.getString("mainStr", null));
        assertEquals("local", sp.getString("mainStrkey", null));
        assertEquals("http://localhost/list", sp.getString("srv1", null));
        assertEquals("stored", sp.getString("hash1", null));
    }

    @Test
    public void failedFetchChangesNothing() throws Exception {
        System.setProperty("remoteconfig.file", "/no/such/file");
        StartApp.launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sp.contains("mainStr") || sp.contains("srv1"));
        // The missing file makes FileReader throw, the fetch task fails with that exception, and
        // the app logs it under FailureTracker.
        assertTrue(ShadowLog.getLogsForTag("FailureTracker").get(0).throwable instanceof FileNotFoundException);
    }
}
