/*
 * Moves the Photo screen's pager to page 0 when clicked; if the page changes, the pager's
 * page-change listener receives onPageSelected(0).
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.Photo;

public final class TabFirstClickListener implements View.OnClickListener {

         public final Photo photo;

        public TabFirstClickListener(Photo photo) {
           this.photo = photo;
        }

        @Override
        public final void onClick(View v) {
            this.photo.pager.setCurrentItem(0);
        }
    }
