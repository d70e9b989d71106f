/*
 * Dialog button handler that closes the dialog and stores false under the showupdate key in the
 * given preferences.
 */
package ads;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DismissUpdateListener implements DialogInterface.OnClickListener {
    public final SharedPreferences preferences;

    public DismissUpdateListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // commit writes synchronously, so the value is saved before onClick returns.
        preferences.edit().putBoolean("showupdate", false).commit();
    }
}
