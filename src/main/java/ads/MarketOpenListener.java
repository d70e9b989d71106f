/*
 * Dialog button handler that opens a link through AdUtils.openLink and then finishes the activity.
 * By default it opens the store details page for this app's own package; otherwise it opens the
 * given url with its two-character prefix removed.
 */
package ads;

import android.app.Activity;
import android.content.DialogInterface;

public final class MarketOpenListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String url;
    public final String title;
    public final String message;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String marketUrl = "market://details?id=" + activity.getPackageName();

        // a "p_" prefix marks a direct link to open instead of the store page
        if (url.startsWith("p_")) {
            // Example: url p_abc becomes abc, while a url without the prefix is ignored and the
            // store page opens.
            marketUrl = url.substring(2);
        }

        AdUtils.openLink(activity, marketUrl, title, message);
        // The activity is finished right after the link is handed off, whichever link was chosen.
        activity.finish();
    }

    public MarketOpenListener(Activity activity, String url, String title, String message) {
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.message = message;
    }
}
