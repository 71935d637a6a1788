/*
 * Applies the filter picked from a list to the camera preview, using the clicked position as the
 * filter index.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.AdapterView;

import com.privalia.tara.filter.GPUImageFilterTools;

final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    private final CameraActivity activity;

    FilterItemClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // notifyDataSetChanged comes last, so the list redraws only after filterIndex and the live
        // filter both hold the new position.
        activity.filterIndex = position;
        activity.gpuImage.setFilter(GPUImageFilterTools.createFilter(activity.getApplicationContext(), position));
        activity.filterAdapter.notifyDataSetChanged();
    }
}
