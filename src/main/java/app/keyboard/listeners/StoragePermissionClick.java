/*
 * Opens the settings page's gallery picker. On Android 6.0 and later, it first asks for the
 * storage write permission unless the first_time_permission preference is true.
 */
package app.keyboard.listeners;

import android.Manifest;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.zero.and.wedensdayaddams.keyboard.Photo;

public final class StoragePermissionClick implements View.OnClickListener {

        public final KeyboardSettingsFragment page;

        public StoragePermissionClick(KeyboardSettingsFragment settingsFragment) {
            this.page = settingsFragment;
        }

        @Override
        public final void onClick(View v) {
            int sdkVersion = Build.VERSION.SDK_INT;
            // Below API 23, permissions are granted at install, so the picker opens directly. The
            // request below goes through the static Photo.instance with request code 1.
            if (sdkVersion < Build.VERSION_CODES.M || page.prefs.getBoolean("first_time_permission", false)) {
                page.pickImageFromGallery();
            } else if (sdkVersion >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(Photo.instance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                Photo.ensureAppFolder();
            }
        }
    }
