/*
 * Gives SimpleIME's panning KenBurnsView background a listener object, so transitions start and
 * end without any added work.
 */
package com.zero.and.wedensdayaddams.keyboard;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.Transition;

/**
 * Both callbacks do nothing.
 */
public final class TransitionListener implements KenBurnsView.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }
}
