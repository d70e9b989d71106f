/*
 * Listener for the dismissal of a consent form. It casts the ConsentManager callback given at
 * construction to ConsentResultHandler and passes the received form error to its handleResult.
 */
package ads;

import androidx.camera.camera2.internal.compat.workaround.ConsentResultHandler;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.utils.ConsentManager;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager.ConsentCallback callback;

    public ConsentDismissListener(ConsentManager.ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ((ConsentResultHandler) callback).handleResult(formError);
    }
}
