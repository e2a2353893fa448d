package app.keyboard.listeners;

import android.annotation.SuppressLint;
import android.database.DataSetObserver;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zero.and.wedensdayaddams.keyboard.Photo;
import com.zero.and.wedensdayaddams.keyboard.R;

import n1.a_2;

/**
 * Keeps the two tab headers in step with the pager. The selected tab gets white text, its icon and
 * the inner background; the other tab gets black text and the outer background.
 */
public final class TabPageChangeListener implements ViewPager.h_2 {

        public final Photo photo;

        public TabPageChangeListener(Photo color) {
            this.photo = color;
        }
        /**
         * Only pages 0 and 1 are handled; any other index leaves the headers unchanged.
         */
        @SuppressLint("WrongConstant")
        @Override
        public final void c(int p) {
            Photo c=this.photo;
            if (p == 0) {
                c.firstTitle.setTextColor(c.getResources().getColor(R.color.white));
                c.secondTitle.setTextColor(c.getResources().getColor(R.color.black));
                c.firstImageView.setVisibility(View.VISIBLE);
                c.secondImageView.setVisibility(View.GONE);
                // notify the pager adapter's observers of the data change
                a_2 adapter = c.pager.getAdapter();
                // The adapter's own observer is told under the adapter's lock, then its registered
                // observers, so everything watching the adapter hears of the change.
                synchronized (adapter) {
                    DataSetObserver observer = adapter.b;
                    if (observer != null) {
                        observer.onChanged();
                    }
                }
                adapter.a.notifyChanged();
                c.portraitLayout.setBackground(c.getResources().getDrawable(R.drawable.tab_bginner));
                c.landscapeLayout.setBackground(c.getResources().getDrawable(R.drawable.tab_bgouter));
            }
            if (p == 1) {
                c.firstTitle.setTextColor(c.getResources().getColor(R.color.black));
                c.secondTitle.setTextColor(c.getResources().getColor(R.color.white));
                c.firstImageView.setVisibility(View.GONE);
                c.secondImageView.setVisibility(View.VISIBLE);
                a_2 adapter = c.pager.getAdapter();
                synchronized (adapter) {
                    DataSetObserver observer = adapter.b;
                    if (observer != null) {
                        observer.onChanged();
                    }
                }
                adapter.a.notifyChanged();
                c.portraitLayout.setBackground(c.getResources().getDrawable(R.drawable.tab_bgouter));
                c.landscapeLayout.setBackground(c.getResources().getDrawable(R.drawable.tab_bginner));
            }
        }

        /**
         * Scroll and scroll-state callbacks need no handling.
         */
        @Override
        public final void a() {
        }

        @Override
        public final void b(int i) {
        }
    }
