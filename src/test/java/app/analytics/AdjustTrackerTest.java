/*
 * Robolectric tests checking that AdjustTracker hands configuration, activity lifecycle callbacks
 * and events to a statically mocked Adjust SDK and logs what it sends. The mock is installed once
 * before the application starts, so the AdjustTracker.init call in GlobalApplication.onCreate
 * reaches it. Tests capture the arguments of Adjust calls and read their private fields by
 * reflection.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import comcc.script.javafun.GlobalApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdjustTrackerTest {

    /**
     * Shared by all tests and never closed, so static Adjust calls stay mocked for the whole
     * class.
     */
    private static MockedStatic<Adjust> adjust;

    @BeforeClass
    public static void mockAdjust() {
        adjust = mockStatic(Adjust.class);
    }

    @After
    public void clear() {
        // Without this, verification in a later test would also match calls made in earlier tests.
        adjust.clearInvocations();
    }

    private static AdjustEvent trackedEvent() {
        ArgumentCaptor<AdjustEvent> event = ArgumentCaptor.forClass(AdjustEvent.class);
        // Fails unless trackEvent was called exactly once since the last clear; the captor then
        // holds that event.
        adjust.verify(() -> Adjust.trackEvent(event.capture()));
        return event.getValue();
    }

    private static String log(String tag) {
        // Takes the first entry, so it throws if nothing was logged under the tag; the tags used
        // here end with a space.
        return ShadowLog.getLogsForTag(tag).get(0).msg;
    }

    @Test
    public void startHandsAdjustTheConfig() {
        ArgumentCaptor<AdjustConfig> config = ArgumentCaptor.forClass(AdjustConfig.class);
        adjust.verify(() -> Adjust.onCreate(config.capture()));
        // The config must carry the application instance itself as its context.
        assertEquals(GlobalApplication.getInstance(), getField(config.getValue(), "context"));
        assertEquals("YOUR_ADJUST_APP_TOKEN", getField(config.getValue(), "appToken"));
        assertEquals("production", getField(config.getValue(), "environment"));
    }

    @Test
    public void resumeAndPauseReachAdjust() {
        var activity = Robolectric.buildActivity(Activity.class).setup();
        // setup has run create, start and resume, so onResume has fired but onPause must not have
        // yet.
        adjust.verify(Adjust::onPause, never());
        activity.pause().stop().destroy();
        adjust.verify(Adjust::onResume);
        adjust.verify(Adjust::onPause);
    }

    @Test
    public void trackAdRevenue() {
        AdjustTracker.trackAdRevenue("rev123", 3, "USD");
        AdjustEvent event = trackedEvent();
        assertEquals("rev123", getField(event, "eventToken"));
        // The int 3 passed in must arrive as Double 3.0 in the revenue field.
        assertEquals(Double.valueOf(3), getField(event, "revenue"));
        assertEquals("USD", getField(event, "currency"));
        assertEquals("key:rev123, num: 3, cy: USD", log("Ad_Revenue "));
    }

    @Test
    public void trackCustomEvent() {
        AdjustTracker.trackCustomEvent("cus123", "cb-1");
        AdjustEvent event = trackedEvent();
        assertEquals("cus123", getField(event, "eventToken"));
        assertEquals("cb-1", getField(event, "callbackId"));
        assertEquals("key:cus123", log("CustomEvent "));
    }

    @Test
    public void trackEvent() {
        AdjustTracker.trackEvent("evt123");
        assertEquals("evt123", getField(trackedEvent(), "eventToken"));
    }

    @Test
    public void infoUrl() {
        assertEquals("https://api.example/info/get?pkg=FOAD", AdjustTracker.getInfoUrl());
    }
}
