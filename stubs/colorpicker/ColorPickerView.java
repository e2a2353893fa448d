// Stand-in for the colour picker library (packages colorpicker, holder, renderer): the square
// swatch area of the colour dialog. A ColorRenderer lays out and draws density x density swatches;
// a touch picks the swatch under the finger, and lifting the finger tells selectedListeners.
package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import renderer.ColorRenderer;

public class ColorPickerView extends View {

    /** Told of the picked colour each time a touch ends on a swatch. */
    public final List<OnColorSelectedListener> selectedListeners = new ArrayList<>();

    private ColorRenderer renderer = ColorRenderer.of(1);
    private int density = 10;
    private int selectedColor;
    private boolean touchPicked;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(ColorRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    /** Swatches per row and per column; at least 2. */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square: as wide as allowed, and as tall as wide when the height is free.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = Math.round(300 * getResources().getDisplayMetrics().density);
        }
        int height = resolveSize(width, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int side() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        renderer.draw(canvas, side(), density, selectedColor);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchPicked = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                int index = renderer.swatchAt(event.getX() - getPaddingLeft(),
                        event.getY() - getPaddingTop(), side(), density);
                if (index >= 0) {
                    touchPicked = true;
                    setSelectedColor(renderer.colorOf(index, density));
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                if (touchPicked) {
                    for (OnColorSelectedListener listener : new ArrayList<>(selectedListeners)) {
                        listener.onColorSelected(selectedColor);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
