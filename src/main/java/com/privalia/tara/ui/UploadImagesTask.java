/*
 * Uploads the comment editor's picked images in the background and, if one gets a server URL,
 * posts the comment with it. onPreExecute shows loading on the UI thread, doInBackground uploads
 * each album or camera image and stores the returned URL on its FeedImageData, and onPostExecute
 * either reports an upload error or calls postComment with the input text.
 */
package com.privalia.tara.ui;

import android.os.AsyncTask;

import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.FeedImageData;
import com.privalia.tara.util.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

final class UploadImagesTask extends AsyncTask {
    final CommentWriteActivity activity;

    private UploadImagesTask(CommentWriteActivity activity) {
        this.activity = activity;
    }

    UploadImagesTask(CommentWriteActivity activity, byte marker) {
        this(activity);
    }

    private String uploadFeedImages() {
        String feedImageUrl = null;
        for (FeedImageData image : (List<FeedImageData>) activity.imageList) {
            String server = ServerUrls.imageBaseUrl + "timeline/add.json";
            // Only album and camera images are uploaded; other types keep any serverUrl they
            // already had and still count in the pick below.
            if (image.getType().compareTo(FeedImageData.Type.ALBUM) == 0
                    || image.getType().compareTo(FeedImageData.Type.CAMERA) == 0) {
                // Filtered images upload their filter output. The copy is rotated and saved in
                // place, leaving the source untouched; if createTempFile throws, tempFile stays
                // null and the original is uploaded as is.
                File imgFile = image.isFilter ? new File(image.filterFilePath)
                        : new File(image.getFilePath());
                File tempFile = null;
                try {
                    tempFile = File.createTempFile("temp_", imgFile.getName());
                    ReCommentActivity.copyFile(imgFile, tempFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (tempFile != null) {
                    BitmapUtils.decodeRotateAndSave(tempFile, tempFile.getAbsolutePath(), true);
                    imgFile = tempFile;
                }
                String result = ReCommentActivity.uploadImage(server, imgFile.getAbsolutePath());
                // Expects a JSON reply with data.url; a parse failure is logged and leaves the
                // image's serverUrl unchanged.
                try {
                    image.setServerUrl(new JSONObject(result).getJSONObject("data")
                            .getString("url"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The last image with a non-empty server URL wins
        for (FeedImageData image : (List<FeedImageData>) activity.imageList) {
            if (image.serverUrl != null && image.serverUrl.length() > 0) {
                feedImageUrl = image.serverUrl;
            }
        }
        return feedImageUrl;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return uploadFeedImages();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String feedImageUrl = (String) obj;
        // Null or empty means no image ended with a URL, so the comment is not posted.
        if (feedImageUrl == null || feedImageUrl.length() <= 0) {
            activity.showUploadError();
        } else {
            activity.postComment(activity.inputEdit.getText().toString(), feedImageUrl);
        }
    }

    @Override
    protected final void onPreExecute() {
        activity.showLoading();
        super.onPreExecute();
    }
}
