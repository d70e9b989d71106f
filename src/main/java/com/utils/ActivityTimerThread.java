package com.utils;

import android.content.Intent;

import com.vpn.MainActivity2;

/**
 * Counts the splash wait down. At its end, once consent has completed or failed, the main screen
 * opens and the splash finishes; otherwise SharedCallback opens it when consent ends.
 */
public final class ActivityTimerThread extends Thread {
    public final SplashActivity activity;

    public ActivityTimerThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            while (activity.remainingTime > 0) {
                sleep(100);
                activity.remainingTime -= 100;
            }
        } catch (InterruptedException e) {
            return;
        }
        if (activity.consentFailed || activity.consentManager.canProceed()) {
            activity.runOnUiThread(() -> {
                activity.startActivity(new Intent(activity, MainActivity2.class));
                activity.finish();
            });
        }
    }
}
