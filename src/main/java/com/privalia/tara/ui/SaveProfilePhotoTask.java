/*
 * Saves the URLs passed to execute to the gallery from the profile photo screen. The menu passes
 * profileImageUrl as the single URL. The loading indicator covers the work, and the check_save
 * toast follows whatever the outcome.
 */
package com.privalia.tara.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.util.FileUtils;

final class SaveProfilePhotoTask extends AsyncTask<String, Void, Integer> {

    final ProfilePhotoActivity activity;

    SaveProfilePhotoTask(ProfilePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(String... urls) {
        int count = urls.length;
        for (String url : urls) {
            FileUtils.saveImageToGallery(activity, url);
        }

        // This is the number of URLs received, not a count of successful saves.
        return count;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    @Override
    protected void onPreExecute() {
        activity.showLoading();
    }

    @Override
    protected void onPostExecute(Integer result) {
        activity.hideLoading();
        // The toast does not depend on the result, so it also appears when zero URLs were passed.
        Toast.makeText(activity, activity.getString(R.string.check_save), Toast.LENGTH_LONG).show();
    }
}
