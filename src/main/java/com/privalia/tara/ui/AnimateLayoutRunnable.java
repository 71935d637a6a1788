/*
 * Sizes the back visualizer to the front visualizer's measured height, then initializes the
 * visualizer, shows the default line image and sets up the record controls.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.RelativeLayout;

final class AnimateLayoutRunnable implements Runnable {
    final RecordActivity activity;

    AnimateLayoutRunnable(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Measured height is only meaningful after a layout pass; -1 is MATCH_PARENT width, and
        // the negative top margin pulls the back view up by its full height.
        int height = activity.visualizer.getMeasuredHeight();
        RelativeLayout.LayoutParams vl = new RelativeLayout.LayoutParams(-1, height);
        vl.setMargins(0, -height, 0, 0);
        activity.visualizerBack.setLayoutParams(vl);
        activity.initVisualizer();
        activity.defaultLineImage.setVisibility(View.VISIBLE);
        RecordActivity.initControls(activity);
    }
}
