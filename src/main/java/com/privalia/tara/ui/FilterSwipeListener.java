/*
 * Cycles the camera filter with horizontal swipes, wrapping at both ends of the filter list. Each
 * swipe updates the activity's shared filterIndex, builds that filter for gpuImage, refreshes the
 * list adapter and scrolls the list to the new selection.
 */
package com.privalia.tara.ui;

import android.content.Context;

import com.privalia.tara.camera.SwipeTouchListener;
import com.privalia.tara.filter.GPUImageFilterTools;

final class FilterSwipeListener extends SwipeTouchListener {
    private final CameraActivity activity;

    FilterSwipeListener(CameraActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSwipeLeft() {
        // Swiping left moves forward; from the last index it wraps to 0, e.g. with 5 filters index
        // 4 becomes 0.
        if (activity.filterIndex == activity.filterList.filters.size() - 1) {
            activity.filterIndex = 0;
        } else {
            activity.filterIndex = activity.filterIndex + 1;
        }
        activity.gpuImage.setFilter(GPUImageFilterTools.createFilter(activity.getApplicationContext(), activity.filterIndex));
        activity.filterAdapter.notifyDataSetChanged();
        activity.scrollToSelectedFilter();
    }

    @Override
    public final void onSwipeRight() {
        // Swiping right moves back; index 0 wraps to size - 1, e.g. 4 with 5 filters.
        if (activity.filterIndex == 0) {
            activity.filterIndex = activity.filterList.filters.size() - 1;
        } else {
            activity.filterIndex = activity.filterIndex - 1;
        }
        activity.gpuImage.setFilter(GPUImageFilterTools.createFilter(activity.getApplicationContext(), activity.filterIndex));
        activity.filterAdapter.notifyDataSetChanged();
        activity.scrollToSelectedFilter();
    }
}
