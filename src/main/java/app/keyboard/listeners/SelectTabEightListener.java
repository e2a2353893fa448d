/*
 * Keeps the given SimpleIME and, on each click, moves its emojiPager to index 8, which is the
 * ninth page since pages count from zero.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

/**
 * On click, shows page 8 of the service's emojiPager.
 */
public final class SelectTabEightListener implements View.OnClickListener {

    public final SimpleIME simpleIme;
    public SelectTabEightListener(SimpleIME simpleIME) {
    this.simpleIme =simpleIME;
    }

    @Override
    public void onClick(View view) {
   simpleIme.emojiPager.setCurrentItem(8);
    }
}
