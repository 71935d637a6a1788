package com.privalia.tara.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.util.FileUtils;

/**
 * Saves the given photos to the gallery behind the loading dialog, then says so.
 */
final class SaveFilesTask extends AsyncTask<String, Integer, Integer> {
	final BaseDetailActivity activity;

	private SaveFilesTask(BaseDetailActivity activity) {
		this.activity = activity;
	}

	SaveFilesTask(BaseDetailActivity activity, byte marker) {
		this(activity);
	}

	@Override
	protected void onPreExecute() {
		activity.showLoading();
	}

	@Override
	protected Integer doInBackground(String... urls) {
		for (String url : urls) {
			FileUtils.saveImageToGallery(activity, url);
		}
		return urls.length;
	}

	@Override
	protected void onPostExecute(Integer count) {
		activity.hideLoading();
		Toast.makeText(activity, activity.getString(R.string.check_save), Toast.LENGTH_LONG).show();
	}
}
