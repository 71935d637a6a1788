/*
 * Built for each album row with that row's position; it wraps the activity's image at that
 * position in a one-item list and opens ExportDetailImageActivity with it under export_image_list.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.data.FeedImageData;

import java.util.ArrayList;

/**
 * A long press on an album picture shows it full size.
 */
final class ImageLongClickListener implements View.OnLongClickListener {
	final AlbumListAdapter adapter;
	final int position;

	ImageLongClickListener(AlbumListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		ArrayList<FeedImageData> images = new ArrayList<FeedImageData>();
		images.add(adapter.activity.imageList.get(position));
		Intent intent = new Intent(adapter.activity, ExportDetailImageActivity.class);
		intent.putParcelableArrayListExtra("export_image_list", images);
		adapter.activity.startActivity(intent);
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
