/*
 * After a Remote Config task succeeds, copies selected values into the default shared preferences.
 * One value is looked up under a key derived from the package name, another under that key plus
 * the device language, and five more under fixed keys. Each value is written only when it is not
 * blank, so an empty remote value keeps whatever was stored before. Each lookup has its own catch,
 * so one failure does not stop the rest.
 */
package ads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.utils.MyApplication;
import com.utils.SplashActivity;

import java.util.Locale;

public final class RemoteConfigListener implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigListener(SplashActivity activity, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(@NonNull Task<Boolean> task) {
        // A failed task writes nothing and leaves all stored values as they were.
        if (task.isSuccessful()) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance);

            String configKey = activity.getPackageName();
            // Example: after the fixed prefix is stripped, fast.vpn becomes fast once .vpn is
            // removed. Any other vpn text and every remaining dot are also removed, so fast.mobile
            // becomes fastmobile.
            configKey = configKey.replace("com.acme.", "");
            configKey = configKey.replace(".vpn", "");
            configKey = configKey.replace("vpn", "");
            configKey = configKey.replace(".", "");

            try {
                String mainStr = remoteConfig.getString(configKey);
                if (!mainStr.trim().equals("")) {
                    // commit writes synchronously, so the value is stored before the next lookup
                    // runs.
                    sp.edit().putString("mainStr", mainStr).commit();
                }
            } catch (Exception ignored) {
            }

            try {
                // Appends to the already derived key, so with language en the fast example looks
                // up fasten.
                configKey += Locale.getDefault().getLanguage();
                String mainStr = remoteConfig.getString(configKey);
                if (!mainStr.trim().equals("")) {
                    sp.edit().putString("mainStrkey", mainStr).commit();
                }
            } catch (Exception ignored) {
            }

            try {
                // The next five values are copied under the same names they have remotely.
                String srv1 = remoteConfig.getString("srv1");
                if (!srv1.trim().equals("")) {
                    sp.edit().putString("srv1", srv1).commit();
                }
            } catch (Exception ignored) {
            }

            try {
                String hash1 = remoteConfig.getString("hash1");
                if (!hash1.trim().equals("")) {
                    sp.edit().putString("hash1", hash1).commit();
                }
            } catch (Exception ignored) {
            }

            try {
                String bke1 = remoteConfig.getString("bke1");
                if (!bke1.trim().equals("")) {
                    sp.edit().putString("bke1", bke1).commit();
                }
            } catch (Exception ignored) {
            }

            try {
                String mer1 = remoteConfig.getString("mer1");
                if (!mer1.trim().equals("")) {
                    sp.edit().putString("mer1", mer1).commit();
                }
            } catch (Exception ignored) {
            }

            try {
                String met1 = remoteConfig.getString("met1");
                if (!met1.trim().equals("")) {
                    sp.edit().putString("met1", met1).commit();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
