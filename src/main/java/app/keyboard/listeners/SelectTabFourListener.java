/*
 * Click handler that moves the input method's emoji pager to item 4, using the service passed in
 * at construction.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

public final class SelectTabFourListener implements View.OnClickListener {

	public final SimpleIME ime;

	public SelectTabFourListener(SimpleIME ime) {
	  this.ime = ime;
	}

	@Override
	public final void onClick(View view) {
		ime.emojiPager.setCurrentItem(4);
	}
}
