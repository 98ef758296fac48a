/*
 * Wraps the Adjust SDK in static helpers. init builds a production config from the stored app
 * token, starts the SDK and registers a lifecycle listener on the application, so that each
 * activity resume and pause is passed to Adjust. Each track method builds an AdjustEvent from a
 * caller-supplied event token, can attach revenue or a callback id, and sends it. init is expected
 * to run before any tracking call.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import comcc.script.javafun.GlobalApplication;

public abstract class AdjustTracker {

    private static String pkgCode = "FOAD";
    private static String appToken = "YOUR_ADJUST_APP_TOKEN";

    /**
     * adRevenue is an int, so whole amounts only reach setRevenue: 3 is sent as 3.0.
     */
    public static void trackAdRevenue(String adRevenueCode, int adRevenue, String adRevenueCurrency) {
        Log.i("Ad_Revenue ", "key:" + adRevenueCode + ", num: " + adRevenue + ", cy: " + adRevenueCurrency);
        AdjustEvent adjustEvent = new AdjustEvent(adRevenueCode);
        adjustEvent.setRevenue(adRevenue, adRevenueCurrency);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * The callback id is set on the event before it is sent, so the id travels with that event.
     */
    public static void trackCustomEvent(String eventCode, String callbackId) {
        Log.i("CustomEvent ", "key:" + eventCode);
        AdjustEvent adjustEvent = new AdjustEvent(eventCode);
        adjustEvent.setCallbackId(callbackId);
        Adjust.trackEvent(adjustEvent);

    }

    public static void trackEvent(String eventCode) {
        AdjustEvent adjustEvent = new AdjustEvent(eventCode);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Reads AppContextHolder.context, so that field must be set before this runs. A second call
     * would register a second listener, and every resume and pause would then reach Adjust twice.
     */
    public static void init() {

        Log.i("AdjustMrg ", "Adjust_AppToken：" + appToken);
        AdjustConfig adjustConfig = new AdjustConfig(AppContextHolder.context, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.onCreate(adjustConfig);
        GlobalApplication.getInstance().
                registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        adjustConfig.setLogLevel(LogLevel.WARN);


    }

    public static String getInfoUrl() {
        return "https://api.example/info/get?pkg=" + pkgCode;
    }

    public static String getPkgCode() {
        return pkgCode;
    }

    /**
     * Only resume and pause do any work, calling Adjust.onResume and Adjust.onPause for every
     * activity in the application.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.i("AdjustMrg ", "onActivityResumed");
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.i("AdjustMrg ", "onActivityPaused");
            Adjust.onPause();

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
