/*
 * Saves the image shown in the filter view as a PNG and hands its path back to the caller.
 * onPreExecute shows the loading indicator and captures the current bitmap on the UI thread.
 * doInBackground writes the PNG to the activity's filePath. onPostExecute hides the indicator and,
 * when a path came back, finishes with RESULT_OK and that path.
 */
package com.privalia.tara.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.privalia.tara.util.BitmapUtils;

import java.io.File;

final class SaveFilteredBitmapTask extends AsyncTask<String, Integer, String> {

    private Bitmap previewBitmap;
    final PhotoFilterActivity activity;

    SaveFilteredBitmapTask(PhotoFilterActivity activity) {
        this.activity = activity;
    }

    private String saveFilteredBitmap() {
        String savedFilePath = null;
        // A null capture gives a null path, so onPostExecute only hides the indicator and the
        // filter screen stays open.
        if (previewBitmap == null) {
            savedFilePath = null;
        } else {
            File imageDir = new File(activity.filePath);
            if (!imageDir.isDirectory()) {
                imageDir.mkdirs();
            }

            BitmapUtils.saveAsPng(previewBitmap, activity.filePath);
            // The returned path is the activity's filePath itself.
            savedFilePath = activity.filePath;
        }

        return savedFilePath;
    }

    @Override
    protected String doInBackground(String... params) {
        return saveFilteredBitmap();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoading();
        // The bitmap is read here, before the background step starts, so doInBackground only
        // writes a bitmap that is already in hand.
        previewBitmap = activity.gpuImageView.getCurrentBitmap();
    }

    @Override
    protected void onPostExecute(String filePath) {
        super.onPostExecute(filePath);
        activity.hideLoading();

        // For example, a saved path such as the activity's filePath goes back under "file_path",
        // while null leaves the screen open.
        if (filePath != null) {
            Intent data = new Intent();
            data.putExtra("file_path", filePath);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
