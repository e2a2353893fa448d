// Stand-in for the colour picker library (packages colorpicker, holder, renderer): the listener
// a ColorPickerView tells of each colour a touch picks.
package colorpicker;

public interface OnColorSelectedListener {

    /** A touch picked this colour (ARGB). */
    void onColorSelected(int color);
}
