/*
 * Saves each URL passed to execute into the gallery, one after another on a background thread,
 * with the loading indicator shown meanwhile. It then shows the check_save toast. The returned
 * count is the number of URLs given, not the number saved, and onPostExecute does not read it.
 */
package com.privalia.tara.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.util.FileUtils;

final class SavePhotosTask extends AsyncTask<String, Integer, Integer> {

    final BaseActivity activity;

    SavePhotosTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(String... urls) {
        int count = urls.length;
        for (String url : urls) {
            FileUtils.saveImageToGallery(activity, url);
        }

        return count;
    }

    @Override
    protected void onPreExecute() {
        activity.showLoading();
    }

    @Override
    protected void onPostExecute(Integer result) {
        activity.hideLoading();
        // The toast is shown in every case, including when zero URLs were passed.
        Toast.makeText(activity, activity.getString(R.string.check_save), Toast.LENGTH_LONG).show();
    }
}
