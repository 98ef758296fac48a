/*
 * Application subclass that, on process start, publishes itself as a static singleton and shared
 * context, then initializes Adjust tracking.
 */
package comcc.script.javafun;

import android.app.Application;

import app.analytics.AdjustTracker;
import app.analytics.AppContextHolder;

public class GlobalApplication extends Application {

    private static GlobalApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static GlobalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.context = this;
        AdjustTracker.init();
    }
}
