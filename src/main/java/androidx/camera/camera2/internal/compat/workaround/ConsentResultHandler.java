package androidx.camera.camera2.internal.compat.workaround;

import com.google.android.ump.FormError;
import com.utils.ConsentManager;

/**
 * Continues the splash through its a_2 once the consent form is dismissed.
 */
public final class ConsentResultHandler implements ConsentManager.ConsentCallback {
    public final a_2 handler;

    public ConsentResultHandler(a_2 handler) {
        this.handler = handler;
    }

    public void handleResult(FormError formError) {
        handler.a(formError);
    }
}
