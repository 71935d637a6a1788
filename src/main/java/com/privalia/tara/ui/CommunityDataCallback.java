/*
 * Receives the loaded community post, puts its contents in the message editor and starts loading
 * its media. It then requests the hash tag list, whose result HashTagDataCallback applies through
 * this callback's activity.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.data.CommunityMediaData;

final class CommunityDataCallback implements Callback {
	final CommunityExportMessageActivity activity;

	CommunityDataCallback(CommunityExportMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {
		activity.communityData = (CommunityData) data;
		activity.messageEdit.setText(activity.communityData.getContents());
		CommunityData result = (CommunityData) data;

		// Type "I", in any case, marks an image post. Any other type still runs the task, with an
		// empty array, and then shows the no-images state.
		if (result.getType().equalsIgnoreCase("I")) {
			CommunityMediaData[] imageListArr = new CommunityMediaData[result
					.getMediaList().size()];
			imageListArr = result.getMediaList().toArray(imageListArr);
			new CommunityMediaLoadTask(activity).execute(imageListArr);
		} else {
			new CommunityMediaLoadTask(activity)
					.execute(new CommunityMediaData[0]);
			activity.handleNoImages();
		}

		activity.communityManager.fetchTags(new HashTagDataCallback(this));
	}
}
