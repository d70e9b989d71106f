/*
 * Error listener for the network callbacks that declares no members of its own.
 */
package ads;

import network.ResponseCallbacks;

public final class ErrorResponseListener implements ResponseCallbacks.ErrorListener {
}
