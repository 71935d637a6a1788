/*
 * When a filter entry is tapped, records it as selected, builds the GPUImage filter for that
 * position, applies it to the preview view, redraws, and refreshes the list.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.AdapterView;

import com.privalia.tara.filter.GPUImageFilterTools;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

final class FilterItemClickListener2 implements AdapterView.OnItemClickListener {

    final PhotoFilterActivity activity;

    FilterItemClickListener2(PhotoFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // This is set first because the adapter reads selectedIndex to highlight the row when
        // notifyDataSetChanged rebinds the visible rows at the end.
        activity.selectedIndex = i;
        final GPUImageFilter filter = GPUImageFilterTools.createFilter(activity.getApplicationContext(), i);
        PhotoFilterActivity.applyFilter(activity, filter, activity.gpuImageView);
        activity.gpuImageView.requestRender();
        // Rebinding the rows moves the white highlight from the old selection to the new one.
        activity.filterAdapter.notifyDataSetChanged();
    }
}
