// Stand-in for the colour picker library (packages colorpicker, holder, renderer): lays out and
// draws the swatches of a ColorPickerView. of(int) is the factory the callers name by kind.
package renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A square grid of round swatches, density per row and per column. The first column runs from
 * white to black; each other column is one hue, from pale at the top through full colour to dark
 * at the bottom.
 */
public class ColorRenderer {

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint edge = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = new float[3];

    private ColorRenderer() {
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.DKGRAY);
        // A thin outline so the white swatch shows on a white dialog.
        edge.setStyle(Paint.Style.STROKE);
        edge.setColor(Color.LTGRAY);
    }

    /** The renderer of the given kind. Kind 1, the one the app asks for, is the swatch grid. */
    public static ColorRenderer of(int type) {
        if (type != 1) {
            throw new IllegalArgumentException("Unknown colour renderer type " + type);
        }
        return new ColorRenderer();
    }

    /** The colour of swatch index (row * density + column). */
    public int colorOf(int index, int density) {
        int row = index / density;
        int column = index % density;
        if (column == 0) {
            hsv[0] = 0f;
            hsv[1] = 0f;
            hsv[2] = 1f - (float) row / (density - 1);
        } else {
            float t = (row + 1f) / (density + 1f);
            hsv[0] = 360f * (column - 1) / (density - 1);
            hsv[1] = t <= 0.5f ? 2f * t : 1f;
            hsv[2] = t <= 0.5f ? 1f : 2f * (1f - t);
        }
        return Color.HSVToColor(hsv);
    }

    /** The index of the swatch whose cell holds (x, y) in a square of the given side, or -1. */
    public int swatchAt(float x, float y, int side, int density) {
        if (side <= 0 || x < 0 || y < 0 || x >= side || y >= side) {
            return -1;
        }
        float cell = (float) side / density;
        int column = Math.min(density - 1, (int) (x / cell));
        int row = Math.min(density - 1, (int) (y / cell));
        return row * density + column;
    }

    /**
     * Draws the grid into a square of the given side at the canvas origin, with a ring round the
     * first swatch of the selected colour.
     */
    public void draw(Canvas canvas, int side, int density, int selectedColor) {
        if (side <= 0) {
            return;
        }
        float cell = (float) side / density;
        float radius = cell * 0.4f;
        ring.setStrokeWidth(cell * 0.08f);
        boolean ringed = false;
        for (int index = 0; index < density * density; index++) {
            int color = colorOf(index, density);
            float cx = (index % density + 0.5f) * cell;
            float cy = (index / density + 0.5f) * cell;
            fill.setColor(color);
            canvas.drawCircle(cx, cy, radius, fill);
            canvas.drawCircle(cx, cy, radius, edge);
            if (!ringed && color == selectedColor) {
                canvas.drawCircle(cx, cy, cell * 0.47f, ring);
                ringed = true;
            }
        }
    }
}
