/*
 * Moves the Photo screen's pager to page 1 when clicked; if the page changes, the pager's
 * page-change listener receives onPageSelected(1).
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.Photo;

public final class TabSecondClickListener implements View.OnClickListener {

        public final Photo photo;

        public TabSecondClickListener(Photo photo) {
            this.photo = photo;
        }
        @Override
        public final void onClick(View view) {
            this.photo.pager.setCurrentItem(1);
        }
    }
