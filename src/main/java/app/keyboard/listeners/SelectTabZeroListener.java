/*
 * Click listener that switches SimpleIME's emoji pager to item 0, its first page, because pager
 * items count from zero.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

public final class SelectTabZeroListener implements View.OnClickListener {
    public final SimpleIME ime;

    public SelectTabZeroListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ime.emojiPager.setCurrentItem(0);
    }
}
