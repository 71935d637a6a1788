/*
 * Builds the writing screen's picture list from the edited feed's media off the main thread, then
 * refreshes the pager once the work is done.
 */
package com.privalia.tara.ui;

import android.os.AsyncTask;

import com.privalia.tara.data.CommunityMediaData;
import com.privalia.tara.data.FeedImageData;

/**
 * Turns the pictures of the feed being edited into server images of the writing screen, in their
 * order, and shows them.
 */
final class CommunityMediaLoadTask extends AsyncTask<CommunityMediaData, Void, Void> {
	final CommunityExportMessageActivity activity;

	CommunityMediaLoadTask(CommunityExportMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(CommunityMediaData... medias) {
		// Cleared first, so running the task again does not double the pictures.
		activity.images.clear();
		for (CommunityMediaData media : medias) {
			FeedImageData image = new FeedImageData(FeedImageData.Type.SERVER);
			image.setServerUrl(media.url);
			// The size before each add is the new picture's index, so three media get sort numbers
			// 0, 1 and 2.
			image.setSortNum(activity.images.size());
			activity.images.add(image);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.updateImages();
	}
}
