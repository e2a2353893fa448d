// Stand-in for the colour picker library (packages colorpicker, holder, renderer): builds an
// AlertDialog around a ColorPickerView. Title and buttons go on dialogBuilder; build() makes it.
package colorpicker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class ColorDialogBuilder {

    /** The dialog's builder, for the title and the buttons. */
    public final AlertDialog.Builder dialogBuilder;

    /** The swatches the dialog shows. */
    public final ColorPickerView pickerView;

    /** initialColors[0] is shown as picked when the dialog opens. */
    public final int[] initialColors = new int[1];

    public ColorDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        pickerView = new ColorPickerView(context);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        pickerView.setPadding(padding, padding, padding, padding);
    }

    /** Puts initialColors[0] on the picker and makes the dialog with it as its content. */
    public AlertDialog build() {
        pickerView.setSelectedColor(initialColors[0]);
        dialogBuilder.setView(pickerView);
        return dialogBuilder.create();
    }
}
