package ads;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public final class ServerClient {
    public final Context context;

    public ServerClient(Context context) {
        this.context = context;
    }

    /**
     * Downloads the list at the URL in srv1, one server a line, and writes it from slot firstSlot.
     * Returns how many servers it wrote: none without srv1 or when the download fails.
     */
    public int loadServerList(int firstSlot) {
        String url = PreferenceManager.getDefaultSharedPreferences(context).getString("srv1", "").trim();
        if (url.equals("")) {
            return 0;
        }
        try (InputStream in = new URL(url).openStream()) {
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next().trim();
            new ContextResponseListener(context).onResponse(body);
            return ServerManager.store(context, body.split("\\s*\n\\s*"), firstSlot);
        } catch (Exception e) {
            new ErrorResponseListener().onErrorResponse(e);
            return 0;
        }
    }
}
