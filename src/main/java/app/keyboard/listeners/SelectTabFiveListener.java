/*
 * Click handler that moves the input method's emoji pager to item 5, using the service passed in
 * at construction.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

public final class SelectTabFiveListener implements View.OnClickListener {

	public final SimpleIME ime;

	public SelectTabFiveListener(SimpleIME ime) {
	  this.ime = ime;
	}

	@Override
	public final void onClick(View view) {
		ime.emojiPager.setCurrentItem(5);
	}
}
