/*
 * Keeps the given SimpleIME and, on each click, moves its emojiPager to index 7, which is the
 * eighth page since pages count from zero.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

/**
 * On click, shows page 7 of the service's emojiPager.
 */
public final class SelectTabSevenListener implements View.OnClickListener {

    public final SimpleIME simpleIme;
    public SelectTabSevenListener(SimpleIME simpleIME) {
    this.simpleIme =simpleIME;
    }

    @Override
    public void onClick(View view) {
    simpleIme.emojiPager.setCurrentItem(7);
    }
}
