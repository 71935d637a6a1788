/*
 * Download progress callback for a row's main image that drives the holder's progress bar and
 * hides it once the whole image has arrived.
 */
package com.privalia.tara.adapter;

import android.view.View;

final class ProgressListener2 implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    
	ProgressListener2(TimelineAdapter timelineadapter, TimelineViewHolder viewHolder) {
        super();
        listener = timelineadapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current, int total) {        
    	// Percent is computed as a float, so 300 of 1200 bytes gives 25.
    	viewHolder.progressBar.setProgress(Math.round(100F * current / total));
    	
        if (total == current) {
        	viewHolder.progressBar.setVisibility(View.GONE);
        }
    }
	
	final TimelineAdapter listener;
	TimelineViewHolder viewHolder;
}
