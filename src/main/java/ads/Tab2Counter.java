package ads;

import android.content.Context;

import com.acme.fast.vpn.R;

public final class Tab2Counter {
    public final Context context;

    public Tab2Counter(Context context) {
        this.context = context;
    }

    /**
     * Writes the bundled tab-2 list from slot firstSlot and returns how many servers it wrote.
     */
    public int loadServers(int firstSlot) {
        return ServerManager.store(context, context.getResources().getStringArray(R.array.tab2_servers), firstSlot);
    }
}
