/*
 * Drives MainActivity under Robolectric by dispatching touch events to touch_btn and advancing the
 * main looper clock. It then checks the shown drawables, vibrator durations, strip animations and
 * the log lines written by the ad and push stubs. Each test starts from an activity built from the
 * package's launch intent. The helpers read state back: shown() names three drawables by resource
 * entry, and adLogs() counts InterstitialAd log lines by prefix.
 */
package com.lanmelix.lock2017;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startAsLauncherDoes() {
        var app = RuntimeEnvironment.getApplication();
        var launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails unless the launcher entry resolves to MainActivity, so the tests start the same
        // component a launcher would.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before any touch.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void startSetsUpPushLoadsBannerAndShowsLightsOff() {
        var pushLog = ShadowLog.getLogsForTag("OneSignal");
        // ShadowLog keeps the stub's log lines, and the first OneSignal line carries the context
        // passed to startInit.
        assertEquals("init " + activity.getApplication(), pushLog.get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
        assertEquals("wh1 green_off red_off", shown());
    }

    @Test
    public void holdLightsGreenOrRedForTwoSeconds() {
        Set<String> lit = new HashSet<>();
        // The lit light varies between holds, so this repeats up to 40 holds until both green and
        // red have appeared.
        for (int hold = 0; hold < 40 && lit.size() < 2; hold++) {
            touch(MotionEvent.ACTION_DOWN);
            assertStrips(true);
            assertEquals("wh2 green_off red_off", shown());
            // While the button is held the vibrator runs for 1900 ms. Once the 2000 ms hold
            // completes, a 500 ms pulse replaces that reading.
            assertEquals(1900, shadowOf(activity.vibro).getMilliseconds());
            idle(2000);
            assertEquals(500, shadowOf(activity.vibro).getMilliseconds());
            lit.add(shown());
            touch(MotionEvent.ACTION_UP);
            idle(2000);
            assertEquals("wh1 green_off red_off", shown());
        }
        assertEquals(Set.of("wh2 green_on red_off", "wh2 green_off red_on"), lit);
    }

    @Test
    public void releaseBeforeTwoSecondsCancelsTheHold() {
        touch(MotionEvent.ACTION_DOWN);
        idle(1000);
        touch(MotionEvent.ACTION_UP);
        assertStrips(false);
        assertFalse(shadowOf(activity.vibro).isVibrating());
        idle(2000);
        // The reading is still the 1900 ms from touch down, because no 500 ms pulse follows a hold
        // cut short.
        assertEquals(1900, shadowOf(activity.vibro).getMilliseconds());
        assertEquals("wh1 green_off red_off", shown());
    }

    @Test
    public void interstitialShowsAfterEveryFourthLightFromTheFirstAndReloads() {
        // Expected show counts per cycle: the first light shows the ad, and the fifth shows it
        // again. loadAd runs once more than show because a load precedes the first show.
        for (int shows : new int[] {1, 1, 1, 1, 2, 2}) {
            touch(MotionEvent.ACTION_DOWN);
            idle(2000);
            touch(MotionEvent.ACTION_UP);
            idle(2000);
            assertEquals(shows, adLogs("show"));
            assertEquals(shows + 1, adLogs("loadAd"));
        }
    }

    private void touch(int action) {
        // Times and coordinates are zero, so only the action differs between events.
        activity.touch_btn.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private void assertStrips(boolean running) {
        Stream.of(activity.blue1, activity.blue2, activity.blue3, activity.blue4, activity.blue5)
                .forEach(strip -> assertEquals(running, strip.getAnimation() != null));
    }

    private String shown() {
        return Stream.of(activity.touch_btn, activity.green, activity.red)
                .map(view -> shadowOf(view.getDrawable()).getCreatedFromResId())
                .map(activity.getResources()::getResourceEntryName).collect(Collectors.joining(" "));
    }

    private static void idle(long millis) {
        // Advances the paused main-looper clock and runs the tasks due within that span, which is
        // what fires the 2000 ms timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static long adLogs(String event) {
        return ShadowLog.getLogsForTag("InterstitialAd").stream().filter(l -> l.msg.startsWith(event)).count();
    }
}
