package adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * One row of preview keys for the landscape keyboard: LetterAdapter's cells drawn with "key_bg2"
 * and "text_color2".
 */
public class KeyGridAdapter extends LetterAdapter {

    public KeyGridAdapter(Context context, ArrayList<String> letters) {
        super(context, letters, "2");
    }
}
