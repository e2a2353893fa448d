package com.zero.and.wedensdayaddams.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.keyboard.listeners.MediaScanCompletedListener;

import util.ActivityLauncher;

/**
 * Crops the picture at Photo.tempImageUri to the shape of the keyboard. A frame of that shape,
 * as large as the picture allows, can be dragged over it; Done saves the framed part as a JPEG in
 * the app folder (see Photo.ensureAppFolder), has it scanned, puts its uri in Photo.lastImageUri
 * and returns RESULT_OK. Back returns without a result.
 */
public class Crop extends AppCompatActivity {

    public Bitmap picture;
    public CropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        picture = loadPicture(Photo.tempImageUri);
        if (picture == null) {
            Toast.makeText(getApplicationContext(), "Could not open this image",
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        cropView = new CropView(this, picture, keyboardAspect());
        FrameLayout cropArea = (FrameLayout) findViewById(R.id.fl_crop_area);
        cropArea.addView(cropView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        findViewById(R.id.btn_crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
    }

    /**
     * Width to height of the keyboard being themed: the screen's short side (portrait, page 0 of
     * Photo) or long side (landscape, page 1) over the keyboard's height.
     */
    public final float keyboardAspect() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        boolean landscape = Photo.instance != null && Photo.instance.pager != null
                && Photo.instance.pager.getCurrentItem() == 1;
        int keyboardWidth = landscape ? Math.max(width, height) : Math.min(width, height);
        return keyboardWidth / getResources().getDimension(R.dimen.crop_keyboard_height);
    }

    /** Decodes the picture; null when it cannot be read. */
    public final Bitmap loadPicture(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the framed part of the picture to the app folder and returns its uri as
     * Photo.lastImageUri. Each crop gets a new file name, so a cached earlier crop is never shown
     * in its place.
     */
    public final void saveCrop() {
        Rect frame = cropView.frame;
        Bitmap cropped = Bitmap.createBitmap(picture, frame.left, frame.top, frame.width(),
                frame.height());

        Photo.ensureAppFolder();
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/"
                + ActivityLauncher.appName);
        File file = new File(folder, "keyboard_bg_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), "Could not save the image",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"},
                new MediaScanCompletedListener());
        Photo.lastImageUri = Uri.fromFile(file);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows the picture fitted into the view, darkened outside the crop frame. The frame keeps
     * its size and follows a drag, staying inside the picture.
     */
    public static class CropView extends View {
        public final Bitmap picture;
        /** The frame in picture pixels. */
        public final Rect frame = new Rect();
        public final RectF shown = new RectF();
        public final RectF frameShown = new RectF();
        public final Paint picturePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        public final Paint shadePaint = new Paint();
        public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public float lastX, lastY;

        public CropView(Context context, Bitmap picture, float aspect) {
            super(context);
            this.picture = picture;
            int width = picture.getWidth();
            int height = Math.round(width / aspect);
            if (height > picture.getHeight()) {
                height = picture.getHeight();
                width = Math.max(1, Math.min(picture.getWidth(), Math.round(height * aspect)));
            }
            height = Math.max(1, height);
            int left = (picture.getWidth() - width) / 2;
            int top = (picture.getHeight() - height) / 2;
            frame.set(left, top, left + width, top + height);
            shadePaint.setColor(0x99000000);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setColor(Color.WHITE);
            framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        /** View pixels per picture pixel. */
        public final float scale() {
            return Math.min((float) getWidth() / picture.getWidth(),
                    (float) getHeight() / picture.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float scale = scale();
            float width = picture.getWidth() * scale;
            float height = picture.getHeight() * scale;
            float left = (getWidth() - width) / 2;
            float top = (getHeight() - height) / 2;
            shown.set(left, top, left + width, top + height);
            frameShown.set(left + frame.left * scale, top + frame.top * scale,
                    left + frame.right * scale, top + frame.bottom * scale);
            canvas.drawBitmap(picture, null, shown, picturePaint);
            canvas.drawRect(shown.left, shown.top, shown.right, frameShown.top, shadePaint);
            canvas.drawRect(shown.left, frameShown.bottom, shown.right, shown.bottom, shadePaint);
            canvas.drawRect(shown.left, frameShown.top, frameShown.left, frameShown.bottom,
                    shadePaint);
            canvas.drawRect(frameShown.right, frameShown.top, shown.right, frameShown.bottom,
                    shadePaint);
            canvas.drawRect(frameShown, framePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float scale = scale();
                    if (scale > 0) {
                        int dx = Math.round((event.getX() - lastX) / scale);
                        int dy = Math.round((event.getY() - lastY) / scale);
                        dx = Math.max(-frame.left, Math.min(picture.getWidth() - frame.right, dx));
                        dy = Math.max(-frame.top, Math.min(picture.getHeight() - frame.bottom, dy));
                        if (dx != 0 || dy != 0) {
                            frame.offset(dx, dy);
                            lastX += dx * scale;
                            lastY += dy * scale;
                            invalidate();
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    performClick();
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
}
