/*
 * Robolectric tests of the servers button. The helper sets srv1, clicks the layout's child 6,
 * waits through StartApp.awaitStarted and checks that the tab-1 country list opened with request
 * 200. One test serves two entries from a local HTTP server and checks the slot counts and where
 * those entries land; the other points at an unreachable port and checks that only the bundled
 * servers remain.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.utils.StartApp;
import com.vpn.CountryActivity;
import com.vpn.MainActivity2;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    /** Sets srv1, runs the main screen's servers button and checks the opened country list. */
    private MainActivity2 loadServers(String srv1) throws Exception {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        main.preferences.edit().putString("srv1", srv1).commit();
        ((ViewGroup) main.status.getParent()).getChildAt(6).performClick();
        StartApp.awaitStarted(main);
        ShadowActivity.IntentForResult list = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CountryActivity.class.getName(), list.intent.getComponent().getClassName());
        assertEquals(200, list.requestCode);
        return main;
    }

    @Test
    public void threeSourcesFillTheStore() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/servers", exchange -> {
            // The trailing newline is trimmed by ServerClient, so the split gives exactly two
            // entries.
            byte[] body = "France,fr1.example.net\nItaly,it1.example.net\n".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            MainActivity2 main = loadServers("http://127.0.0.1:" + server.getAddress().getPort() + "/servers");
            assertEquals(3, main.preferences.getInt("tab1_count", 0));
            assertEquals(7, main.preferences.getInt("config_count", 0));
            // The downloaded entries follow the five bundled ones in slots 5 and 6, so Italy, the
            // second line, lands in slot 6.
            assertEquals("Italy,it1.example.net", ServerManager.getServer(main, 6));
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void unreachableListLeavesBundledServers() throws Exception {
        // Nothing is expected to listen on port 1, so the download fails and only the five bundled
        // servers are counted.
        MainActivity2 main = loadServers("http://127.0.0.1:1/servers");
        assertEquals(5, main.preferences.getInt("config_count", 0));
    }
}
