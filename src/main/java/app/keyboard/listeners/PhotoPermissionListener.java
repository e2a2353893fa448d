/*
 * On click, either asks for write access to external storage or opens the fragment's image picker.
 * The request is made on Android 6.0 and later while the first_time_permission preference is false
 * or missing. It goes through the static Photo.instance with request code 1. Otherwise
 * settings.openImagePicker runs.
 */
package app.keyboard.listeners;

import android.os.Build;
import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.Photo;

import androidx.core.app.ActivityCompat;

public final class PhotoPermissionListener implements View.OnClickListener {
    public final ThemeFragment settings;

    public PhotoPermissionListener(ThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        // A missing first_time_permission key reads as false, so a fresh install asks for the
        // permission before picking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !settings.prefs.getBoolean("first_time_permission", false))
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(Photo.instance,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
            else {
                Photo.ensureAppFolder();
            }
        }
        else
        {
            settings.openImagePicker();
        }
    }
}
