package com.zero.and.wedensdayaddams.keyboard;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.Transition;

/**
 * Both callbacks only read the destination rectangle and then discard it.
 */
public final class TransitionListener implements KenBurnsView.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
        transition.getDestinyRect();
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.getDestinyRect();
    }
}
