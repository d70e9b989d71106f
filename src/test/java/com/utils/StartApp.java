package com.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.vpn.MainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host's part: starts the app as Android does and prints what the main screen shows. Run
 * by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** Creates the manifest's content provider, then its launcher activity. */
    public static Activity launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, pkg + ".androidx-startup");
        return open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
    }

    public static Activity open(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper until the activity starts another one, for 10 s at most. */
    public static Intent awaitStarted(Activity activity) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).peekNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started");
    }

    @Test
    public void run() throws Exception {
        Activity main = open(awaitStarted(launch()));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + main.getClass().getName());
        ViewGroup layout = (ViewGroup) ((MainActivity2) main).status.getParent();
        for (int i = 0; i < layout.getChildCount() - 1; i++) {
            System.out.println(((TextView) layout.getChildAt(i)).getText());
        }
    }
}
