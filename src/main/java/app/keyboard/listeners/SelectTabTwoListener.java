/*
 * Click listener that switches SimpleIME's emoji pager to item 2, the third page, because pager
 * items count from zero.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

public final class SelectTabTwoListener implements View.OnClickListener {
    public final SimpleIME ime;

    public SelectTabTwoListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ime.emojiPager.setCurrentItem(2);
    }
}
