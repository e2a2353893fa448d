/*
 * Click listener that switches SimpleIME's emoji pager to item 3, the fourth page, because pager
 * items count from zero.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

public final class SelectTabThreeListener implements View.OnClickListener {
    public final SimpleIME ime;

    public SelectTabThreeListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ime.emojiPager.setCurrentItem(3);
    }
}
