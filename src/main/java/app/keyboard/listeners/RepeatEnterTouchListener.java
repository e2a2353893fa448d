/*
 * Handles touches on the Enter key, sharing SimpleIME's pendingRunnable field and handler with the
 * space and backspace keys. On down, a Runnable that reposts itself is stored in pendingRunnable
 * and run at once. Up or cancel removes that Runnable from the handler, which ends the repeat.
 */
package app.keyboard.listeners;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

// repeats the key's action every 100 ms while it is held down
    public final class RepeatEnterTouchListener implements View.OnTouchListener {

        public final SimpleIME ime;

        public RepeatEnterTouchListener(SimpleIME ime) {
            this.ime = ime;
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            int motionEventAction = event.getAction();
            if (motionEventAction == MotionEvent.ACTION_DOWN) {
                // The shared field is overwritten on each down, so only the most recently pressed
                // repeat key's Runnable can be removed later.
                ime. pendingRunnable = new Runnable() {
                    @Override
                    public final void run() {
                        // Go, search and send run the field's own action.
                        int i = ime.getCurrentInputEditorInfo().imeOptions & EditorInfo.IME_MASK_ACTION;
                        if (i == EditorInfo.IME_ACTION_GO || i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_SEND) {
                            ime.sendDefaultEditorAction(true);
                        } else {
                            // Other fields get an Enter key press, down then up.
                            SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                            SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                        }
                        // The Runnable reposts itself after acting, so Enter fires at 0 ms, then
                        // at 100 ms, 200 ms and so on until it is removed.
                        ime.handler.postDelayed(this, 100L);
                    }
                };
                ime. pendingRunnable.run();
                return true;
            } else if (motionEventAction != MotionEvent.ACTION_UP && motionEventAction != MotionEvent.ACTION_CANCEL) {
                // Moves and other actions return false, so the view does not consume them.
                return false;
            } else {
                ime.handler.removeCallbacks(ime.pendingRunnable);
                return true;
            }
        }
    }
