package app.keyboard.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

// repeats the key's action every 100 ms while it is held down
    public final class RepeatBackspaceTouchListener implements View.OnTouchListener {

        public final SimpleIME ime;

        public RepeatBackspaceTouchListener(SimpleIME ime) {
            this.ime = ime;
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            int motionEventAction = event.getAction();
            if (motionEventAction == MotionEvent.ACTION_DOWN) {
                ime.pendingRunnable = new Runnable() {
                    @Override
                    public final void run() {
                        InputConnection connection = SimpleIME.currentInputConnection;
                        // A selection is deleted whole. Otherwise only the single character before
                        // the cursor is read. With nothing before it, or none given, no text is
                        // deleted, but the repeat keeps running.
                        CharSequence selected = connection.getSelectedText(0);
                        String str = (String) connection.getTextBeforeCursor(1, 0);
                        if (selected != null && selected.length() > 0) {
                            connection.commitText("", 1);
                        } else if (str != null && !str.isEmpty()) {
                            // One character is deleted when it can start an identifier or its
                            // directionality is not left-to-right. Any other character removes
                            // two.
                            char c = str.charAt(0);
                            if (Character.isUnicodeIdentifierStart(c) || Character.getDirectionality(c) != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                                SimpleIME.currentInputConnection.deleteSurroundingText(1, 0);
                            } else {
                                SimpleIME.currentInputConnection.deleteSurroundingText(2, 0);
                            }
                        }
                        ime.handler.postDelayed(this, 100L);
                    }
                };
                ime.pendingRunnable.run();
                return true;
            } else if (motionEventAction != MotionEvent.ACTION_UP && motionEventAction != MotionEvent.ACTION_CANCEL) {
                return false;
            } else {
                ime.handler.removeCallbacks(ime.pendingRunnable);
                return true;
            }
        }
    }
