package androidx.camera.camera2.internal.compat.workaround;

import com.google.android.ump.FormError;
import com.utils.ConsentManager;

/**
 * Continues the splash through its SharedCallback once the consent form is dismissed.
 */
public final class ConsentResultHandler implements ConsentManager.ConsentCallback {
    public final SharedCallback handler;

    public ConsentResultHandler(SharedCallback handler) {
        this.handler = handler;
    }

    public void handleResult(FormError formError) {
        handler.onConsentResult(formError);
    }
}
