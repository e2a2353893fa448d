// Stand-in for the Croller round-knob library: a round slider drawn plainly (a track circle, an
// arc up to the progress, a dot at its end, the label in the middle). Progress runs 0 to 100.
package com.sdsmdg.harjot.crollerTest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import seekbar.AlphaListener;

/**
 * Round slider. The arc starts at the lower left and runs clockwise through the top to the lower
 * right (270 degrees); a touch sets the progress from its angle around the centre, and a touch in
 * the gap at the bottom goes to the nearer end.
 */
public class Croller extends View {

    private static final int MAX = 100;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private int progress;
    private String label = "";
    private AlphaListener listener;

    public Croller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Croller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = dp(6);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.DKGRAY);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    /** Moves the knob to the given progress, kept within 0 to 100; the listener is not called. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    /** Text drawn in the middle of the knob; null is drawn as nothing. */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setOnCrollerChangeListener(AlphaListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) dp(120);
        setMeasuredDimension(resolveSize(preferred, widthMeasureSpec),
                resolveSize(preferred, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = trackPaint.getStrokeWidth();
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - stroke * 1.5f;
        if (radius <= 0) {
            return;
        }
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, trackPaint);
        float sweep = SWEEP_ANGLE * progress / MAX;
        canvas.drawArc(arcBounds, START_ANGLE, sweep, false, progressPaint);
        double end = Math.toRadians(START_ANGLE + sweep);
        progressPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + (float) (radius * Math.cos(end)),
                cy + (float) (radius * Math.sin(end)), stroke * 1.5f, progressPaint);
        progressPaint.setStyle(Paint.Style.STROKE);
        if (label.length() > 0) {
            float baseline = cy - (labelPaint.descent() + labelPaint.ascent()) / 2f;
            canvas.drawText(label, cx, baseline, labelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a surrounding scroll view from taking over the drag.
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTracking();
                }
                trackTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTracking();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Sets the progress from the touch's angle and tells the listener when it changed. */
    private void trackTo(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // Degrees past the arc's start, clockwise, in [0, 360).
        double along = ((degrees - START_ANGLE) % 360 + 360) % 360;
        if (along > SWEEP_ANGLE) {
            along = along - SWEEP_ANGLE < (360 - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
        }
        int newProgress = (int) Math.round(along / SWEEP_ANGLE * MAX);
        if (newProgress != progress) {
            progress = newProgress;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(newProgress);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
