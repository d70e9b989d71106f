package network;

/**
 * Listeners for a server response. Both methods do nothing by default, since
 * ContextResponseListener and ErrorResponseListener declare none.
 */
public interface ResponseCallbacks {
    interface ResultListener<T> {
        default void onResponse(T response) {
        }
    }

    interface ErrorListener {
        default void onErrorResponse(Exception error) {
        }
    }
}
