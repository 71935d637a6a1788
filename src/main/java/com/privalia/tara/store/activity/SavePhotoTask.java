/*
 * Saves media images to the gallery on a background thread. The activity's loading indicator is
 * shown before the work, and a check_save toast follows it.
 */
package com.privalia.tara.store.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.util.FileUtils;

final class SavePhotoTask extends AsyncTask {
	final StoreProductMediaActivity activity;

	private SavePhotoTask(StoreProductMediaActivity activity) {
		this.activity = activity;
	}

	SavePhotoTask(StoreProductMediaActivity activity, byte b) {
		this(activity);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// execute is given a String[] as its varargs, so params is that array. onPostExecute shows
		// the same toast whatever count is returned.
		String[] urls = (String[]) params;
		int result = urls.length;
		for (String url : urls) {
			FileUtils.saveImageToGallery(this.activity, url);
		}
		return result;
	}

	@Override
	protected final void onPostExecute(Object result) {
		this.activity.hideLoading();
		Toast.makeText(this.activity, this.activity.getString(R.string.check_save), Toast.LENGTH_LONG).show();
	}

	@Override
	protected final void onPreExecute() {
		this.activity.showLoading();
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
	}
}
