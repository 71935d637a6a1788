/*
 * Uploads a captured or picked profile photo in the background. It first rewrites the file in
 * place with its rotation undone, cropping when the activity requires it. It then posts the file
 * to the profile/add.json endpoint and reads data.url from the JSON reply. A parsed URL is stored
 * on the current member and saved as the login member. onPostExecute either shows a server error
 * or hands the new URL to ProfilePhotoActivity.updateProfileImageUrl.
 */
package com.privalia.tara.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.config.UrlUtils;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;

import java.io.File;

import org.json.JSONObject;

final class UploadProfilePhotoTask extends AsyncTask<String, Void, Integer> {

    private String photoPath;
    private String uploadedUrl;
    final ProfilePhotoActivity activity;

    UploadProfilePhotoTask(ProfilePhotoActivity activity) {
        this.activity = activity;
    }

    private Integer uploadProfileImage(String... urls) {
        Integer count = urls.length;
        // Only the first path is used, so at least one must be passed.
        photoPath = urls[0];

        //가로회전이미지 풀어주기
        BitmapUtils.decodeRotateAndSave(new File(photoPath), photoPath, activity.isCropRequired());

        String response = UrlUtils.uploadFile(ServerUrls.imageBaseUrl + "profile/add.json", photoPath);

        // A null or empty reply sets the count to null. A reply that fails to parse leaves
        // uploadedUrl null but keeps the count.
        if (response != null && response.length() > 0) {
            try {
                JSONObject dataJson = new JSONObject(response);
                uploadedUrl = dataJson.getJSONObject("data").getString("url");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs only when a URL was parsed from the response.
            if (uploadedUrl != null) {
                activity.currentMember.setProfileImageUrl(uploadedUrl);
                AppPreferences.saveLoginMember(activity, activity.currentMember);
            }
        } else {
            // onPostExecute ignores the count and checks only uploadedUrl, so both failure paths
            // show the same server_error toast.
            count = null;
        }

        return count;
    }

    @Override
    protected Integer doInBackground(String... urls) {
        return uploadProfileImage(urls);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        activity.showLoading();
    }

    @Override
    protected void onPreExecute() {
        // The indicator is shown here; on success it stays up while updateProfileImageUrl runs,
        // and on failure it is hidden first.
        activity.showLoading();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Integer result) {
        // For example, a reply of {"data":{"url":...}} sets uploadedUrl and goes on to the update,
        // while an empty reply or one without data.url shows the error toast.
        if (uploadedUrl == null) {
            activity.hideLoading();
            Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        } else {
            ProfilePhotoActivity.updateProfileImageUrl(activity, uploadedUrl);
        }
    }
}
