/*
 * Handles the photo strip actions of CommunityExportMessageActivity. Adding opens
 * AlbumListActivity for result with request code 2 and the current image list. Tapping opens
 * ExportDetailImageActivity at that position. Deleting removes the image and shifts later sort
 * numbers down.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.adapter.PhotoActionListener;
import com.privalia.tara.data.FeedImageData;

final class AlbumImageListener implements PhotoActionListener {
	final CommunityExportMessageActivity activity;

	AlbumImageListener(CommunityExportMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAddClicked() {
		Intent intent = new Intent(activity, AlbumListActivity.class);
		intent.putParcelableArrayListExtra("image_list", activity.images);
		activity.startActivityForResult(intent, 2);
	}

	@Override
	public void onItemSelected(int position) {
		Intent detailImage = new Intent(
				activity.getApplicationContext(),
				ExportDetailImageActivity.class);
		detailImage.putParcelableArrayListExtra("export_image_list",
				activity.images);
		detailImage.putExtra("image_position", position);
		activity.startActivity(detailImage);
	}

	@Override
	public void onItemDeleted(int position) {
		if (activity.images.size() > 0) {
			activity.images.remove(position);

			// Renumbering runs only when an item still sits at the removed index. Example: sort
			// numbers 0,1,2,3 and position 1 deleted leaves 0,2,3, which become 0,1,2.
			if (position >= 0 && position < activity.images.size()) {
				for (int i = 0; i < activity.images.size(); i++) {
					FeedImageData image = activity.images.get(i);
					if (image.getSortNum() > 0
							&& image.getSortNum() > position) {
						image.setSortNum(image.getSortNum() - 1);
					}
				}
			}
		}
	}
}
