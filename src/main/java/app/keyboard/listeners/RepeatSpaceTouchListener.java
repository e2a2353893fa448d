/*
 * Handles touches on the space key. On press, a space is committed at once through SimpleIME's
 * static input connection, and the Runnable held in the service's pendingRunnable keeps reposting
 * itself on the service handler. Release or cancel removes it.
 */
package app.keyboard.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

// repeats the key's action every 100 ms while it is held down
    public final class RepeatSpaceTouchListener implements View.OnTouchListener {

        public final SimpleIME ime;

        public RepeatSpaceTouchListener(SimpleIME ime) {
            this.ime = ime;
        }
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            int motionEventAction = event.getAction();
            if (motionEventAction == MotionEvent.ACTION_DOWN) {
                ime.pendingRunnable = new Runnable() {
                    @Override
                    public final void run() {
                        // A cursor position of 1 puts the cursor after the inserted space.
                        SimpleIME.currentInputConnection.commitText(" ", 1);
                        ime.handler.postDelayed(this, 100L);
                    }
                };
                ime.pendingRunnable.run();
                return true;
            } else if (motionEventAction != MotionEvent.ACTION_UP && motionEventAction != MotionEvent.ACTION_CANCEL) {
                // Events other than down, up and cancel are not consumed.
                return false;
            } else {
                // Removal uses the reference held in pendingRunnable, so it stops this key only
                // while that field still holds this key's Runnable.
                ime.handler.removeCallbacks(ime.pendingRunnable);
                return true;
            }
        }
    }
