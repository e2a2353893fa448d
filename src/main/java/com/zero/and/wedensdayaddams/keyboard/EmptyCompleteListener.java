package com.zero.and.wedensdayaddams.keyboard;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Ignores the completion of the review flow.
public final class EmptyCompleteListener implements OnCompleteListener<Void> {
    /**
     * Does nothing, so success and failure of the review flow are both dropped.
     */
    @Override
    public final void onComplete(Task<Void> task) {

    }
}
