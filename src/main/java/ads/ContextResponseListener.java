/*
 * String result listener for the network callbacks that only holds the Context it was built with.
 */
package ads;

import android.content.Context;

import network.ResponseCallbacks;

public final class ContextResponseListener implements ResponseCallbacks.ResultListener<String> {
    public final Context context;

    public ContextResponseListener(Context context) {
        this.context = context;
    }
}
