/*
 * Pager adapter with two pages by default: position 0 yields a new ThemeFragment and any other
 * position a new KeyboardSettingsFragment.
 */
package app.keyboard.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class TwoPageAdapter extends FragmentPagerAdapter {
        /**
         * pageCount is public and is returned by getCount, so changing it changes how many pages
         * the pager asks for.
         */
        public int pageCount;
         public TwoPageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.pageCount=2;
        }
        @Override
        public final int getCount() {
            return this.pageCount;
        }

        /**
         * Page 0 edits the portrait keyboard (theme_bg, key_bg, ...); page 1 the landscape one
         * (the same keys ending in "2").
         */
        @Override
        public final Fragment getItem(int position) {
            if (position == 0) {
                return new ThemeFragment();
            }
            return new KeyboardSettingsFragment();
        }
    }
