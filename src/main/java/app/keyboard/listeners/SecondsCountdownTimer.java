/*
 * Counts down three seconds, ticking once a second; each tick writes the whole seconds left into
 * the service's pressMode, and finishing does nothing.
 */
package app.keyboard.listeners;

import android.os.CountDownTimer;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

public final class SecondsCountdownTimer extends CountDownTimer {
        public final SimpleIME ime;
        @Override
        public final void onFinish() {
        }
        public SecondsCountdownTimer(SimpleIME ime) {
            super(3000L, 1000L);
            this.ime = ime;
        }
        @Override
        public final void onTick(long millisUntilFinished) {
           // The division truncates: 2400 ms left gives 2.
           ime. pressMode = ((int) (millisUntilFinished / 1000l)) % 60;
        }
    }
