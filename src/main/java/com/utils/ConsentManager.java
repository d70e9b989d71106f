/*
 * Wraps the User Messaging Platform consent state for one activity. gatherConsent asks for a
 * consent info update; after a successful update the form is loaded and shown if required, and its
 * dismissal reaches the callback through ConsentDismissListener, while a failed update goes to
 * failureListener. canProceed reports whether ads may be requested, which SharedCallback and
 * ActivityTimerThread check before opening the main screen.
 */
package com.utils;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import ads.ConsentDismissListener;

public final class ConsentManager {
    public final Activity activity;
    public final ConsentInformation consentInformation;

    /**
     * Marks who continues after the consent form; ConsentDismissListener expects a
     * ConsentResultHandler.
     */
    public interface ConsentCallback {
    }

    public ConsentManager(Activity activity) {
        this.activity = activity;
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    /**
     * Updates the consent info, then loads and shows the form if required.
     */
    public void gatherConsent(ConsentCallback callback,
                              ConsentInformation.OnConsentInfoUpdateFailureListener failureListener) {
        // The form step only runs after a successful update.
        consentInformation.requestConsentInfoUpdate(activity,
                new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        new ConsentDismissListener(callback)),
                failureListener);
    }

    public boolean canProceed() {
        // Reads the state at the moment of the call, so callers check it again once consent ends
        // or the wait expires.
        return consentInformation.canRequestAds();
    }
}
