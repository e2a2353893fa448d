/*
 * Scrolls a ListView by itself while a touch stays near its top or bottom edge. onTouch turns the
 * finger's depth into an edge zone into a signed speed per axis (index 0 horizontal, 1 vertical)
 * and stores it in the shared ScrollState. If the list can move that way, onTouch starts
 * ScrollRunnable, which reposts itself each animation frame and scrolls by a delta that ramps up
 * and later down. Lifting or cancelling the touch calls requestStop. Only subclasses of type
 * ListViewAutoScrollHelper work, because their listView field is read through a cast.
 */
package app.scroll;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewCompat;

public abstract class AutoScrollHelper implements View.OnTouchListener {
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public final ScrollState scrollState = new ScrollState();
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    public final View target;
    /**
     * Defaults to false, and onTouch ignores every event until it is set true.
     */
    public boolean enabled;
    /**
     * Set on ACTION_DOWN so that the first scroll frame of a gesture sends the target one
     * ACTION_CANCEL.
     */
    public boolean needsCancel;
    /**
     * Records whether this gesture has already activated; only the first activation waits
     * activationDelay.
     */
    public boolean touchStarted;
    /**
     * True from the scroll request until ScrollRunnable first runs and sets up the ramp;
     * requestStop uses it to tell a pending start from a running loop.
     */
    public boolean animating;
    public ScrollRunnable scroller;
    public int edgeType;
    public float[] relativeActivation = {0, 0};
    public float[] maximumEdges = {Float.MAX_VALUE, Float.MAX_VALUE};
    public float[] acceleration = {0, 0};
    public float[] minimumVelocity = {0, 0};
    public float[] maximumVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};
    public int activationDelay;
    /**
     * Keeps the frame loop alive; clearing it makes the next run return at once.
     */
    public boolean scrolling;

    public AutoScrollHelper(View target) {
        this.target = target;
        // Velocities are given in dips per second and stored per millisecond
        float density = Resources.getSystem().getDisplayMetrics().density;
        // At density 2.0 this gives 1575*2+0.5 = 3150.5, truncated to 3150, stored as 3.15 px per
        // ms; the minimum works out to 0.63 px per ms.
        float maxVelocityDip = 1575 * density + 0.5f;
        int maxVelocityInt = (int) maxVelocityDip;
        maximumVelocity[1] = maxVelocityInt / 1000.0f;
        maximumVelocity[0] = maxVelocityInt / 1000.0f;
        float minVelocityDip = 315 * density + 0.5f;
        int minVelocityInt = (int) minVelocityDip;
        minimumVelocity[1] = minVelocityInt / 1000.0f;
        minimumVelocity[0] = minVelocityInt / 1000.0f;
        // In edge type 1, speed falls linearly from the border inward, and a finger past the
        // border keeps full speed only once scrolling has begun.
        edgeType = 1;
        maximumEdges[0] = Float.MAX_VALUE;
        maximumEdges[1] = Float.MAX_VALUE;
        // Each edge zone is 20% of the view's size, with no pixel cap because maximumEdges is
        // Float.MAX_VALUE.
        relativeActivation[0] = 0.2f;
        relativeActivation[1] = 0.2f;
        // Base speed is 0.001 of the target's size per ms: a target 1000 px tall gives 1 px per ms
        // before clamping.
        acceleration[0] = 1e-3f;
        acceleration[1] = 1e-3f;
        // Waiting one tap timeout lets a quick tap near an edge finish before any scrolling
        // starts.
        activationDelay = tapTimeout;
        scrollState.rampUpDuration = 500;
        scrollState.rampDownDuration = 500;
    }

    /**
     * max is checked first, so if min exceeds max the result is max.
     */
    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    public final boolean canTargetScroll() {
        ScrollState state = this.scrollState;
        float verticalVelocity = state.deltaY;
        float horizontalVelocity = state.deltaX;

        // A zero deltaY gives 0/0 = NaN, which casts to 0, so no scroll is reported when the
        // finger is outside both edge zones.
        int verticalDir = (int) (verticalVelocity / Math.abs(verticalVelocity));
        int horizontalDir = (int) (horizontalVelocity / Math.abs(horizontalVelocity));

        // Only vertical scrolling of the list held by the ListView subclass is checked
        return verticalDir != 0 && canScrollView(((ListViewAutoScrollHelper) this).listView, verticalDir);
    }

    /**
     * Downward is possible while items lie beyond the last visible one or the last child sticks
     * out past the bottom. Upward is possible while the first visible position is above 0 or the
     * first child starts above the top. An empty list never scrolls.
     */
    private boolean canScrollView(ListView view, int direction) {
        int count = view.getCount();
        if (count == 0) {
            return false;
        }
        final int childCount = view.getChildCount();
        final int position = view.getFirstVisiblePosition();
        if (direction > 0) {
            return (position + childCount < count) ||
                    (view.getChildAt(childCount - 1)
                            .getBottom() > view.getHeight());
        } else if (direction < 0) {
            return position > 0 || view.getChildAt(0)
                    .getTop() < 0;
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!enabled) {
            return false;
        }

        // MOVE and DOWN go on to recompute the speed, UP and CANCEL begin the stop, and other
        // actions are ignored. Every path returns false, so the list still handles the touch
        // itself.
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_DOWN:
                needsCancel = true;
                touchStarted = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestStop();
                return false;
            default:
                return false;
        }

        // The finger's position is measured against the touched view, while the speed scales with
        // the target's size.
        final float targetVelocityX = computeTargetVelocity(0, motionEvent.getX(),
                view.getWidth(), target.getWidth());
        final float targetVelocityY = computeTargetVelocity(1, motionEvent.getY(),
                view.getHeight(), target.getHeight());

        ScrollState scroller = this.scrollState;
        scroller.deltaX = targetVelocityX;
        scroller.deltaY = targetVelocityY;

        // The loop is started only when none is running, and the runnable is created once and then
        // reused.
        if (!scrolling && canTargetScroll()) {
            if (this.scroller == null) {
                this.scroller = new ScrollRunnable();
            }
            scrolling = true;
            animating = true;

            if (!touchStarted && activationDelay > 0) {
                ViewCompat.postOnAnimationDelayed(target, this.scroller, activationDelay);
            } else {
                this.scroller.run();
            }

            touchStarted = true;
        }

        return false;
    }

    /**
     * Example at density 2, with view and target both 1000 px tall and y = 50: the zone is 200,
     * value is 1-50/200 = 0.75 and the other edge gives 0, so totalValue is -0.75. The
     * interpolator yields -0.5625, which is scaled by 1.0, raised to the 0.63 minimum and returned
     * as -0.63 (toward the top).
     */
    public final float computeTargetVelocity(int direction, float coordinate, float srcActivationSize,
                                        float dstActivationSize) {

        final float relativeActivationSize =
                clamp(relativeActivation[direction] * srcActivationSize, 0, maximumEdges[direction]);
        final float value =
                computeEdgeValue(coordinate, relativeActivationSize);
        final float otherEdgeValue = computeEdgeValue(srcActivationSize - coordinate,
                relativeActivationSize);
        final float totalValue = otherEdgeValue - value;

        float targetVelocity;
        if (totalValue < 0) {
            // The default AccelerateInterpolator squares its input, so speed grows quadratically
            // with depth into the zone.
            targetVelocity = -interpolator.getInterpolation(-totalValue);
            targetVelocity = clamp(targetVelocity, -1, 1);
        } else if (totalValue > 0) {
            targetVelocity = interpolator.getInterpolation(totalValue);
            targetVelocity = clamp(targetVelocity, -1, 1);
        } else {
            return 0;
        }
        if (targetVelocity == 0) {
            return 0;
        }

        final float acceleration = this.acceleration[direction];
        final float minVel = minimumVelocity[direction];
        final float maxVel = maximumVelocity[direction];
        final float targetVel = acceleration * dstActivationSize;
        if (targetVelocity > 0) {
            return clamp(targetVelocity * targetVel, minVel, maxVel);
        } else {
            return -clamp(-targetVelocity * targetVel, minVel, maxVel);
        }
    }

    /**
     * Returns how deep the coordinate is into the zone of the given size, measured from the near
     * border: 1 at the border, 0 at the zone's inner end. Edge type 2 instead counts only distance
     * outside the border. A zero-sized zone always yields 0.
     */
    public final float computeEdgeValue(float coordinate, float size) {
        if (size == 0) {
            return 0;
        }

        switch (edgeType) {
            case 2:
                if (coordinate < 0) {
                    return coordinate / -size;
                }
                return 0;
            case 0:
            case 1:
                if (coordinate < size) {
                    if (coordinate >= 0) {
                        return 1 - coordinate / size;
                    }
                    if (scrolling && edgeType == 1) {
                        return 1;
                    }
                }
                return 0;
        }
        return 0;
    }

    /**
     * If the runnable has not yet set up the ramp, clearing scrolling makes it exit on its next
     * run. Otherwise ScrollState ramps the speed down.
     */
    public final void requestStop() {
        if (animating) {
            scrolling = false;
        } else {
            scrollState.requestStop();
        }
    }

    public static final class ScrollState {
        public int rampUpDuration;
        public int rampDownDuration;

        public float deltaX;
        public float deltaY;
        public float stopMultiplier;

        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public long lastUpdate;

        public int stopDuration;

        /**
         * Ramp-up climbs linearly from 0 to 0.5 over rampUpDuration. After a stop it climbs from
         * 1-stopMultiplier to 1 over stopDuration. With a stop at 0.5 the value goes on from 0.5
         * to 1.0.
         */
        public final float computeInterpolation(long currentTime) {
            if (currentTime < startTime) {
                return 0;
            }
            if (stopTime < 0 || currentTime < stopTime) {
                final long elapsedSinceStart = currentTime - startTime;
                return clamp((float) elapsedSinceStart / rampUpDuration, 0, 1) * 0.5f;
            }
            final long elapsedSinceEnd = currentTime - stopTime;
            return (1 - stopMultiplier) +
                    stopMultiplier *
                            clamp((float) elapsedSinceEnd / stopDuration, 0, 1);
        }

        private void requestStop() {
            long currentTime = AnimationUtils.currentAnimationTimeMillis();

            // Example: stopping 200 ms after start gives stopDuration 200 and stopMultiplier 0.2,
            // so the value jumps to 0.8 and rises to 1. The speed factor 4*0.8*0.2 = 0.64 equals
            // 4*0.2*0.8, so the speed stays continuous.
            final int elapsedSinceRampUp = (int) (currentTime - startTime);
            final int rampDown = this.rampDownDuration;

            stopDuration = elapsedSinceRampUp > rampDown ? rampDown :
                    (elapsedSinceRampUp < 0 ? 0 : elapsedSinceRampUp);

            stopMultiplier = computeInterpolation(currentTime);
            stopTime = currentTime;
        }

        private float computeDeltaForElapsedTimeInternal() {
            final long currentTime = AnimationUtils.currentAnimationTimeMillis();
            final float multiplier = computeInterpolation(currentTime);

            final long elapsedTimeMs = currentTime - lastUpdate;
            // 4m(1-m) is 0 at m = 0, peaks at 1 at m = 0.5 and returns to 0 at m = 1, giving a
            // smooth speed up and slow down.
            final float outDeltaMultiplier = multiplier * 4 + -4 * multiplier * multiplier;
            final float deltaForElapsedTime = elapsedTimeMs * outDeltaMultiplier;
            lastUpdate = currentTime;
            return deltaForElapsedTime;
        }

        private float computeDeltaForElapsedTime() {
            // lastUpdate is filled in by ScrollRunnable before the first delta is taken; a zero
            // value means the ramp was never set up.
            if (lastUpdate == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }
            // Example: 16 ms at full speed with deltaY -0.63 gives -10.08, which the caller
            // truncates to -10 px.
            return computeDeltaForElapsedTimeInternal() * deltaY;
        }
    }

    public final class ScrollRunnable implements Runnable {
        @Override
        public final void run() {
            if (!scrolling) {
                return;
            }

            // The first run after activation starts the ramp-up clock; stopMultiplier 0.5 matches
            // the peak value of ramp-up.
            if (animating) {
                animating = false;

                ScrollState src = scrollState;

                src.startTime = AnimationUtils.currentAnimationTimeMillis();
                src.stopTime = -1;
                src.lastUpdate = src.startTime;
                src.stopMultiplier = 0.5f;
            }

            ScrollState dst = scrollState;

            // The loop ends once the ramp-down has fully elapsed or the list cannot move any
            // further that way.
            if (((dst.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > dst.stopTime + dst
                    .stopDuration)) || !canTargetScroll()) {
                scrolling = false;
                return;
            }

            // A single synthetic ACTION_CANCEL per gesture makes the target drop the touch
            // sequence it was tracking before the content moves under the finger.
            if (needsCancel) {
                needsCancel = false;
                long now = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(now, now,
                        MotionEvent.ACTION_CANCEL, 0, 0, 0);
                target.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }

            int delta = (int) dst.computeDeltaForElapsedTime();
            ListViewCompat.scrollListBy(((ListViewAutoScrollHelper) AutoScrollHelper.this).listView, delta);
            // Reposting on the next animation frame keeps the loop running until scrolling is
            // cleared.
            ViewCompat.postOnAnimation(target, this);
        }
    }
}
