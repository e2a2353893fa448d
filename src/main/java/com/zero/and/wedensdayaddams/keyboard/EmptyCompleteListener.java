package com.zero.and.wedensdayaddams.keyboard;

import k7.n;

// Ignores the completion of the review flow.
public final class EmptyCompleteListener implements k7.a_2<Void> {
    /**
     * Does nothing, so success and failure of the review flow are both dropped.
     */
    @Override
    public final void b(n task) {

    }
}
