package foreground;

import android.util.Log;

/** Runs on its own thread each time the app comes to the front; keeps the time of that run. */
public final class ForegroundTask implements Runnable {

    public static final ForegroundTask INSTANCE = new ForegroundTask();

    public volatile long lastRunAt;

    private ForegroundTask() {
    }

    @Override
    public void run() {
        lastRunAt = System.currentTimeMillis();
        Log.d("ForegroundTask", "app in the foreground at " + lastRunAt);
    }
}
