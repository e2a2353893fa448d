/*
 * Restyles the Photo screen's two tab headers when the pager selects a page. The selected tab's
 * title turns white and the other black, and only the selected tab's image view is shown. The two
 * tab backgrounds swap between tab_bginner and tab_bgouter. Positions other than 0 and 1 change
 * nothing.
 */
package app.keyboard.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zero.and.wedensdayaddams.keyboard.Photo;
import com.zero.and.wedensdayaddams.keyboard.R;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        public final Photo photo;

        public TabPageChangeListener(Photo photo) {
            this.photo = photo;
        }
        /**
         * The annotation only silences a lint check on this method and has no effect at run time.
         */
        @SuppressLint("WrongConstant")
        @Override
        public final void onPageSelected(int p) {
            if (p == 0) {
                photo.firstTitle.setTextColor(photo.getResources().getColor(R.color.white));
                photo.secondTitle.setTextColor(photo.getResources().getColor(R.color.black));
                photo.firstImageView.setVisibility(View.VISIBLE);
                photo.secondImageView.setVisibility(View.GONE);
                // notify the pager adapter's observers of the data change
                photo.pager.getAdapter().notifyDataSetChanged();
                photo.portraitLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bginner));
                photo.landscapeLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bgouter));
            }
            // A separate if rather than else-if; at most one branch matches because p holds a
            // single value.
            if (p == 1) {
                photo.firstTitle.setTextColor(photo.getResources().getColor(R.color.black));
                photo.secondTitle.setTextColor(photo.getResources().getColor(R.color.white));
                photo.firstImageView.setVisibility(View.GONE);
                photo.secondImageView.setVisibility(View.VISIBLE);
                photo.pager.getAdapter().notifyDataSetChanged();
                photo.portraitLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bgouter));
                photo.landscapeLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bginner));
            }
        }

        /**
         * Scroll progress and scroll-state changes are ignored, so styling changes only once a
         * page is selected.
         */
        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public final void onPageScrollStateChanged(int i) {
        }
    }
