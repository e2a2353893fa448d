package app.keyboard.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zero.and.wedensdayaddams.keyboard.Photo;
import com.zero.and.wedensdayaddams.keyboard.R;

/**
 * Keeps the two tab headers in step with the pager. The selected tab gets white text, its icon and
 * the inner background; the other tab gets black text and the outer background.
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        public final Photo photo;

        public TabPageChangeListener(Photo photo) {
            this.photo = photo;
        }
        /**
         * Only pages 0 and 1 are handled; any other index leaves the headers unchanged.
         */
        @SuppressLint("WrongConstant")
        @Override
        public final void onPageSelected(int p) {
            Photo c=this.photo;
            if (p == 0) {
                c.firstTitle.setTextColor(c.getResources().getColor(R.color.white));
                c.secondTitle.setTextColor(c.getResources().getColor(R.color.black));
                c.firstImageView.setVisibility(View.VISIBLE);
                c.secondImageView.setVisibility(View.GONE);
                // notify the pager adapter's observers of the data change
                c.pager.getAdapter().notifyDataSetChanged();
                c.portraitLayout.setBackground(c.getResources().getDrawable(R.drawable.tab_bginner));
                c.landscapeLayout.setBackground(c.getResources().getDrawable(R.drawable.tab_bgouter));
            }
            if (p == 1) {
                c.firstTitle.setTextColor(c.getResources().getColor(R.color.black));
                c.secondTitle.setTextColor(c.getResources().getColor(R.color.white));
                c.firstImageView.setVisibility(View.GONE);
                c.secondImageView.setVisibility(View.VISIBLE);
                c.pager.getAdapter().notifyDataSetChanged();
                c.portraitLayout.setBackground(c.getResources().getDrawable(R.drawable.tab_bgouter));
                c.landscapeLayout.setBackground(c.getResources().getDrawable(R.drawable.tab_bginner));
            }
        }

        /**
         * Scroll and scroll-state callbacks need no handling.
         */
        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public final void onPageScrollStateChanged(int i) {
        }
    }
