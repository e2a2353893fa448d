package app.keyboard.listeners;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.z_2;

public final class TwoPageAdapter extends f0_2 {
        public int pageCount;
         public TwoPageAdapter(z_2 fragmentManager) {
            super(fragmentManager);
            this.pageCount=2;
        }
        /**
         * Two pages, matching tab indexes 0 and 1 used by the tab listeners.
         */
        @Override
        public final int c() {
            return this.pageCount;
        }
    }
