/*
 * Drives a ListViewAutoScrollHelper, installed as the touch listener of a 200-row ListView, with
 * synthetic touch events while the main looper's clock is stepped by hand. setUp pauses the
 * Choreographer at 16 ms frames, so idle() advances time one vsync at a time and a running scroll
 * moves once per step. touch() sends events at the list's horizontal centre, and offset() turns
 * the first visible row into a scroll distance in pixels. Tests press near either edge and check
 * the scroll, then the cases that must not scroll, the edge-band velocity, and the ramp-up and
 * ramp-down timings read from helper.scrollState.
 */
package app.scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoScrollHelperTest {
    private ListView list;
    private ListViewAutoScrollHelper helper;
    /**
     * Counts item clicks, so a test can assert that a held or released edge touch never turns into
     * a row click.
     */
    private int clicks;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] items = new String[200];
        Arrays.fill(items, "item");
        list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> clicks++);
        activity.setContentView(list);
        helper = new ListViewAutoScrollHelper(list);
        helper.enabled = true;
        list.setOnTouchListener(helper);
        // A zero-length idle still runs the layout already due, so the list has a height and
        // children before any test reads getHeight or getChildAt.
        idle(0);
        AnimationUtils.currentAnimationTimeMillis(); // drops an animation time left by an earlier test
        // frames every 16 ms instead of inline, so a running scroll does not spin the clock
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /**
     * The clock moves in steps of at most 16 ms: idle(40) runs 16, 16, then 8, and idle(0) still
     * makes one zero-length pass because the loop is a do-while.
     */
    private static void idle(long ms) {
        // frame by frame: a paused Choreographer fires one vsync per clock step
        do {
            ShadowLooper.idleMainLooper(Math.min(ms, 16), TimeUnit.MILLISECONDS);
            ms -= 16;
        } while (ms > 0);
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are both the current uptime, and the meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, list.getWidth() / 2f, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    private int offset() {
        View first = list.getChildAt(0);
        // Assumes every row has the same height. Example: position 3, rows 48 px high, a 1 px
        // divider and a first child whose top is at -10 give 3 × 49 + 10 = 157.
        return list.getFirstVisiblePosition() * (first.getHeight() + list.getDividerHeight())
                - first.getTop();
    }

    @Test
    public void heldTouchNearAnEdgeScrollsThatWayAfterTapTimeoutAndRampsDownOnRelease() {
        int bottom = list.getHeight() - 5;
        // More items than laid-out children, so there is room to scroll.
        assertTrue(list.getCount() > list.getChildCount());
        // A touch near the top edge while the list is already at its start must leave the offset
        // at 0.
        touch(MotionEvent.ACTION_DOWN, 5);
        idle(1000);
        assertEquals(0, offset());
        touch(MotionEvent.ACTION_CANCEL, 5);

        touch(MotionEvent.ACTION_DOWN, bottom);
        // Just before the tap timeout nothing has moved; in the 600 ms after it, the held touch
        // has scrolled down.
        idle(AutoScrollHelper.tapTimeout - 20);
        assertEquals(0, offset());
        idle(600);
        int held = offset();
        assertTrue(held > 0);
        touch(MotionEvent.ACTION_UP, bottom);
        // After the lift the list keeps moving while the scroll ramps down, then stops for good
        // and clears helper.scrolling.
        idle(1000);
        int released = offset();
        assertTrue(released > held);
        idle(500);
        assertEquals(released, offset());
        assertFalse(helper.scrolling);
        assertEquals(0, clicks);

        // Holding near the top now scrolls back up.
        touch(MotionEvent.ACTION_DOWN, 5);
        idle(AutoScrollHelper.tapTimeout + 300);
        assertTrue(offset() < released);
    }

    @Test
    public void earlyLiftDisabledHelperOrListAtItsEndDoNotScroll() {
        int bottom = list.getHeight() - 5;
        // Lifting at half the tap timeout ends the touch before any scroll starts.
        touch(MotionEvent.ACTION_DOWN, bottom);
        idle(AutoScrollHelper.tapTimeout / 2);
        touch(MotionEvent.ACTION_UP, bottom);
        idle(1000);
        assertEquals(0, offset());
        assertFalse(helper.scrolling);

        helper.enabled = false;
        touch(MotionEvent.ACTION_DOWN, bottom);
        idle(1000);
        assertEquals(0, offset());
        touch(MotionEvent.ACTION_UP, bottom);

        helper.enabled = true;
        // Jumps to the last item, so a press at the bottom edge has nowhere left to go and the
        // helper must not stay scrolling.
        list.setSelection(list.getCount() - 1);
        idle(50);
        int end = offset();
        touch(MotionEvent.ACTION_DOWN, bottom);
        idle(1000);
        assertEquals(end, offset());
        assertFalse(helper.scrolling);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void edgeBandGivesDirectionAndSpeedWithinDensityLimits() {
        // density 2: 315 and 1575 dip/s are 0.63 and 3.15 px/ms
        assertEquals(-0.63f, helper.computeTargetVelocity(1, 20, 500, 500), 1e-6f);
        // A large last argument pushes the speed up to the 3.15 px/ms ceiling.
        assertEquals(3.15f, helper.computeTargetVelocity(1, 500, 500, 10000), 1e-6f);
        // Coordinates 100 and 250 lie outside the 100 px band near the 0 edge, so they give no
        // speed.
        assertEquals(0f, helper.computeTargetVelocity(1, 100, 500, 500), 0f);
        assertEquals(0f, helper.computeTargetVelocity(1, 250, 500, 500), 0f);
        // With the minimum speed on this axis set to 0, the raw band value is returned without
        // being raised to 0.63.
        helper.minimumVelocity[1] = 0;
        // band 100 px: y 20 pulls 0.8, squared 0.64, times 0.001 * 500
        assertEquals(-0.32f, helper.computeTargetVelocity(1, 20, 500, 500), 1e-6f);
        assertEquals(0.32f, helper.computeTargetVelocity(1, 480, 500, 500), 1e-6f);
        // A point outside the view gives 0 while idle. Once scrolling, it counts as a full pull: 1
        // squared × 0.001 × 500 = 0.5 toward that edge.
        assertEquals(0f, helper.computeTargetVelocity(1, -10, 500, 500), 0f);
        helper.scrolling = true;
        assertEquals(-0.5f, helper.computeTargetVelocity(1, -10, 500, 500), 1e-6f);
    }

    @Test
    public void rampUpToHalfThenRampDownNoLongerThanTheTimeScrolled() {
        int bottom = list.getHeight() - 5;
        AutoScrollHelper.ScrollState state = helper.scrollState;
        touch(MotionEvent.ACTION_DOWN, bottom);
        idle(AutoScrollHelper.tapTimeout + 200);
        touch(MotionEvent.ACTION_UP, bottom);
        // The time from scroll start to the lift, in ms. It lies between 0 and 500 because
        // scrolling begins only after the tap timeout and the lift comes 200 ms later.
        int scrolled = (int) (state.stopTime - state.startTime);
        assertTrue(scrolled > 0 && scrolled < 500);
        assertEquals(scrolled, state.stopDuration);
        // 100 ms after the start, the ramp-up has reached 0.1.
        assertEquals(0.1f, state.computeInterpolation(state.startTime + 100), 1e-6f);
        // The stop multiplier is the time scrolled divided by 1000, so 200 ms gives 0.2. The
        // interpolation then runs from 1 minus that multiplier at the stop time up to 1 once
        // stopDuration has passed.
        assertEquals(scrolled / 1000f, state.stopMultiplier, 1e-6f);
        assertEquals(1 - state.stopMultiplier, state.computeInterpolation(state.stopTime), 1e-6f);
        assertEquals(1f, state.computeInterpolation(state.stopTime + scrolled), 1e-6f);
        idle(scrolled + 50);
        assertFalse(helper.scrolling);

        touch(MotionEvent.ACTION_DOWN, bottom);
        idle(AutoScrollHelper.tapTimeout + 800);
        touch(MotionEvent.ACTION_UP, bottom);
        // After a hold of 800 ms past the timeout, the ramp-down is capped at 500 ms and the
        // multiplier at 0.5.
        assertEquals(500, state.stopDuration);
        assertEquals(0.5f, state.stopMultiplier, 0f);
    }
}
