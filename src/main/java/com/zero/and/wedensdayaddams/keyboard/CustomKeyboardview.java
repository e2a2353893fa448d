package com.zero.and.wedensdayaddams.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

/**
 * The keyboard view: each key is drawn on the key_bg image with its label in text_color, both
 * read from the "photo_keyboard" prefs at every draw, so SimpleIME.refreshKeyboardView shows a new
 * choice at once. While the stored orientation is 1 the landscape set (key_bg2, text_color2) is
 * used. A stored 0 means unset: key_b1 and white.
 */
public class CustomKeyboardview extends KeyboardView {
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomKeyboardview(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        SharedPreferences prefs = getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        boolean landscape = prefs.getInt("orientation", 0) == 1;
        int keyBg = prefs.getInt(landscape ? "key_bg2" : "key_bg", 0);
        int textColor = prefs.getInt(landscape ? "text_color2" : "text_color", 0);
        Drawable keyBackground = ContextCompat.getDrawable(getContext(), keyBg == 0 ? R.drawable.key_b1 : keyBg);
        labelPaint.setColor(textColor == 0 ? ContextCompat.getColor(getContext(), R.color.white) : textColor);
        int gap = getResources().getDimensionPixelSize(R.dimen.ime_key_gap);
        float keyTextSize = getResources().getDimension(R.dimen.ime_key_text_size);
        float labelTextSize = getResources().getDimension(R.dimen.ime_label_text_size);

        for (Keyboard.Key key : keyboard.getKeys()) {
            int left = getPaddingLeft() + key.x + gap;
            int top = getPaddingTop() + key.y + gap;
            int right = getPaddingLeft() + key.x + key.width - gap;
            int bottom = getPaddingTop() + key.y + key.height - gap;
            keyBackground.setState(key.getCurrentDrawableState());
            keyBackground.setBounds(left, top, right, bottom);
            keyBackground.draw(canvas);

            if (key.label != null) {
                String label = key.label.toString();
                // Like KeyboardView, a short lower-case label shows in upper case while shifted.
                if (keyboard.isShifted() && label.length() < 3 && Character.isLowerCase(label.charAt(0))) {
                    label = label.toUpperCase();
                }
                // Words (e.g. "space", "?123") get the smaller size, single characters the larger.
                labelPaint.setTextSize(label.length() > 1 && key.codes.length < 2 ? labelTextSize : keyTextSize);
                float baseline = (top + bottom) / 2f - (labelPaint.ascent() + labelPaint.descent()) / 2f;
                canvas.drawText(label, (left + right) / 2f, baseline, labelPaint);
            } else if (key.icon != null) {
                int iconLeft = (left + right - key.icon.getIntrinsicWidth()) / 2;
                int iconTop = (top + bottom - key.icon.getIntrinsicHeight()) / 2;
                key.icon.setBounds(iconLeft, iconTop, iconLeft + key.icon.getIntrinsicWidth(), iconTop + key.icon.getIntrinsicHeight());
                key.icon.draw(canvas);
            }
        }
    }
}
