/*
 * Runs when CommunityExportMessageActivity submits. A loading indicator shows while each picture
 * gets a server address, and the post goes out only when every picture has one.
 */
package com.privalia.tara.ui;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.privalia.honeyside.R;

import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.config.UrlUtils;
import com.privalia.tara.data.FeedImageData;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Uploads the pictures picked from the album or taken by the camera (timeline/add on the image
 * server), then writes the feed, or edits it, with their addresses joined by "|".
 */
final class CommunityUploadTask extends AsyncTask<Void, Void, ArrayList<String>> {
	final CommunityExportMessageActivity activity;

	CommunityUploadTask(CommunityExportMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showLoading();
	}

	@Override
	protected ArrayList<String> doInBackground(Void... params) {
		ArrayList<String> urls = new ArrayList<String>();
		for (FeedImageData image : activity.images) {
			// Only local pictures are uploaded; a SERVER picture from an edited feed keeps the
			// address it already has.
			if (image.getType() == FeedImageData.Type.ALBUM || image.getType() == FeedImageData.Type.CAMERA) {
				// A filtered picture uploads its filtered file instead of the unfiltered one.
				String path = image.isFilter ? image.filterFilePath : image.getFilePath();
				try {
					image.setServerUrl(new JSONObject(UrlUtils.uploadFile(ServerUrls.imageBaseUrl + "timeline/add.json", path))
							.getJSONObject("data").getString("url"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (image.getServerUrl() == null || image.getServerUrl().length() == 0) {
				// A single picture without an address stops the whole post, and onPostExecute
				// shows the server error.
				return null;
			}
			urls.add(image.getServerUrl());
		}
		return urls;
	}

	@Override
	protected void onPostExecute(ArrayList<String> urls) {
		activity.hideLoading();
		if (urls == null) {
			Toast.makeText(activity.getApplicationContext(), R.string.server_error, Toast.LENGTH_LONG).show();
			return;
		}
		String contents = activity.messageEdit.getText().toString();
		// A set communityData marks an edit of feedSeq; otherwise a new feed is written. Two
		// addresses "a" and "b" go as "a|b", and no pictures go as an empty string.
		if (activity.communityData != null) {
			activity.communityManager.editFeed(activity.feedSeq, TextUtils.join("|", urls), contents, new CommunityWriteCallback(activity));
		} else {
			activity.communityManager.writeFeed(contents, TextUtils.join("|", urls), new CommunityWriteCallback(activity));
		}
	}
}
