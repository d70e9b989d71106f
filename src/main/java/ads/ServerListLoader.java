/*
 * Background task that shows a non-cancelable progress dialog and refreshes server lists from
 * three sources off the UI thread, storing running totals. It then dismisses the dialog and opens
 * CountryActivity with request code 200. Each source's result is added to the total, and that
 * total is also passed into the next loader.
 */
package ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.utils.MyApplication;
import com.vpn.CountryActivity;

public final class ServerListLoader extends AsyncTask {
    public final Context context;

    public ServerListLoader(Context context) {
        this.context = context;
    }

    /**
     * Example: refreshServers returns 3, stored as tab1_count. loadServers(3) returns 5, so
     * config_count becomes 8; loadServerList(8) returns 2, so config_count becomes 10. A zero
     * total leaves the stored value unchanged, and an exception skips the remaining steps but
     * keeps earlier writes.
     */
    public final void saveCounts() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            ServerManager manager = new ServerManager(context);
            int count = manager.refreshServers();
            if (count != 0) {
                sp.edit().putInt("tab1_count", count).commit();
            }

            Tab2Counter serverCounter = new Tab2Counter(context);
            count += serverCounter.loadServers(count); // count is being used as an accumulator
            if (count != 0) {
                sp.edit().putInt("config_count", count).commit();
            }

            ServerClient client = new ServerClient(context);
            count += client.loadServerList(count);
            if (count != 0) {
                sp.edit().putInt("config_count", count).commit();
            }
        } catch (Exception ignored) {
        }
    }

    public ProgressDialog progressDialog;

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        try {
            // Uses the main activity as the dialog's context, since a dialog needs an activity
            // window.
            progressDialog = new ProgressDialog(MyApplication.mainActivity);
            progressDialog.setMessage("Loading server list...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        // The empty-string result is only passed on to the superclass in onPostExecute.
        saveCounts();
        return "";
    }

    @Override
    public final void onPostExecute(Object param) {
        super.onPostExecute(param);
        try {
            // Runs on the UI thread after saveCounts, so CountryActivity opens with the counts
            // already committed.
            progressDialog.dismiss();
            Intent intent = new Intent(MyApplication.mainActivity, CountryActivity.class);
            MyApplication.mainActivity.startActivityForResult(intent, 200);
        } catch (Exception ignored) {
        }
    }
}
