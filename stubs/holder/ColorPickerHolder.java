// Stand-in for the colour picker library (packages colorpicker, holder, renderer): the holder
// that ColorPickerOkListener hands the picked colour to when OK is pressed.
package holder;

/**
 * Keeps the colour that was showing as picked when the dialog's OK button was pressed.
 */
public class ColorPickerHolder {

    /** True once OK has been pressed. */
    public boolean picked;

    /** The colour (ARGB) picked when OK was pressed; meaningful only when picked is true. */
    public int color;
}
