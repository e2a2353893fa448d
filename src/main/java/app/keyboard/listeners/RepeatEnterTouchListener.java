package app.keyboard.listeners;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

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
                ime. pendingRunnable = new Runnable() {
                    @Override
                    public final void run() {
                        // The low 8 bits of imeOptions hold the editor action. 2, 3 and 4 are go,
                        // search and send, which run the field's own action.
                        int i = ime.getCurrentInputEditorInfo().imeOptions & 255;
                        if (i == 2 || i == 3 || i == 4) {
                            ime.sendDefaultEditorAction(true);
                        } else {
                            // Other fields get an Enter key press, down then up (code 66).
                            SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(0, 66));
                            SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(1, 66));
                        }
                        // When held, the action fires every 100 ms, so a search field can submit
                        // repeatedly.
                        ime.handler.postDelayed(this, 100L);
                    }
                };
                ime. pendingRunnable.run();
                return true;
            } else if (motionEventAction != MotionEvent.ACTION_UP && motionEventAction != MotionEvent.ACTION_CANCEL) {
                return false;
            } else {
                ime.handler.removeCallbacks(ime.pendingRunnable);
                return true;
            }
        }
    }
