// Stand-in for the colour picker library (packages colorpicker, holder, renderer): the OK button's
// listener, which hands the picked colour on to a ColorPickerHolder.
package colorpicker;

import android.content.DialogInterface;

import holder.ColorPickerHolder;

public class ColorPickerOkListener implements DialogInterface.OnClickListener {

    public final ColorDialogBuilder builder;
    public final ColorPickerHolder holder;

    public ColorPickerOkListener(ColorDialogBuilder builder, ColorPickerHolder holder) {
        this.builder = builder;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.color = builder.pickerView.getSelectedColor();
        holder.picked = true;
    }
}
