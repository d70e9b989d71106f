package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.acme.fast.vpn.R;

/**
 * The server store: numbered slots in default preferences, one "Country,host" entry each. Tab 1 is
 * slots 0 to tab1_count - 1, tab 2 follows up to config_count - 1.
 */
public final class ServerManager {
    public final Context context;

    public ServerManager(Context context) {
        this.context = context;
    }

    /**
     * Writes the bundled tab-1 list from slot 0 and returns how many servers it wrote.
     */
    public int refreshServers() {
        return store(context, context.getResources().getStringArray(R.array.tab1_servers), 0);
    }

    public static int store(Context context, String[] servers, int firstSlot) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (int i = 0; i < servers.length; i++) {
            editor.putString("server" + (firstSlot + i), servers[i]);
        }
        editor.commit();
        return servers.length;
    }

    public static String getServer(Context context, int slot) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("server" + slot, "");
    }
}
