package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

/**
 * Switches the emoji pager to page 6 when its tab is clicked.
 */
public final class PagerTab6Listener implements View.OnClickListener {

	public final SimpleIME ime;
	
	public PagerTab6Listener(SimpleIME ime) {
	  this.ime = ime;
	}

	@Override
	public final void onClick(View view) {
		ime.emojiPager.setCurrentItem(6);
	}
}
