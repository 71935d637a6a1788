/*
 * Puts the detail activity's scrollView back at its top on the first layout pass, then unregisters
 * at once.
 */
package com.privalia.tara.ui;

import android.view.ViewTreeObserver;

/**
 * Once the shown detail panel is laid out, scrolls its text back to the top, then stops listening.
 */
final class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final WhisperDetailImageActivity activity;

    ScrollLayoutListener(WhisperDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        activity.scrollView.scrollTo(0, 0);
        // Without this removal, each later layout would throw the reader back to the top.
        activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
