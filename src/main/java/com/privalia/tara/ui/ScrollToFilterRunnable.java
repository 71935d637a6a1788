/*
 * Scrolls the filter list so the selected filter is in view, placing each item dp_70 apart.
 */
package com.privalia.tara.ui;

import com.privalia.honeyside.R;

final class ScrollToFilterRunnable implements Runnable {
    final CameraActivity activity;

    ScrollToFilterRunnable(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = (int)activity.getApplicationContext().getResources().getDimension(R.dimen.dp_70) * activity.filterIndex;
        int i0 = activity.filterListView.getCurrentX();
        int i1 = activity.filterListView.getWidth();
        // Scrolls only when the item's left edge lies outside [currentX, currentX + width), e.g.
        // if dp_70 is 70 px, index 5 gives 350, and a list showing 0 to 300 scrolls to 350.
        if (i < i0 || i >= i1 + i0) {
            activity.filterListView.scrollTo(i);
        }
    }
}
