package tracking;

import android.util.Log;

/**
 * Records a failed task; SharedCallback sets failed and failedAt before onError.
 */
public class FailureTracker {
    public boolean failed;
    public long failedAt;

    public void onError(Exception e) {
        Log.w("FailureTracker", "failed at " + failedAt, e);
    }
}
