/*
 * Uploads a profile picture in the background. BitmapUtils rotates and saves the file at the first
 * parameter in place, the file is posted to the profile image endpoint, and the "url" inside the
 * reply's "data" object is kept. onPreExecute shows progress, and onPostExecute hands that URL to
 * onImageUploaded. The URL is null if any step failed.
 */
package com.privalia.tara.ui;

import android.os.AsyncTask;

import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.util.BitmapUtils;

import java.io.File;

import org.json.JSONObject;

final class ProfileImageUploadTask extends AsyncTask<String, Integer, Integer> {
	
	private String imagePath = null;
	private String uploadedUrl = null;
	
	final MemberJoinProfileActivity activity;
	
	private ProfileImageUploadTask(MemberJoinProfileActivity activity) {
		super();

		this.activity = activity;
	}

	ProfileImageUploadTask(MemberJoinProfileActivity activity, byte unused) {
		this(activity);
	}
	
	private Integer uploadImage(String... params) {
		Integer result = null;
		
		this.imagePath = params[0];
		
		File file = new File(this.imagePath);
		
		// The upload is tried only when the bitmap step returns non-null and the file still
		// exists. Otherwise result stays null and no request is sent.
		if(BitmapUtils.decodeRotateAndSave(file, this.imagePath, activity.getImageMaxSize()) != null && file.exists()) {
			String uploadUrl = ServerUrls.imageBaseUrl + "profile/add.json";
			String jsonData = MemberJoinProfileActivity.postImage(uploadUrl, this.imagePath);
			
			// A null or empty reply skips parsing and leaves uploadedUrl null.
			if(jsonData != null && jsonData.length() > 0) {
				try {
					JSONObject rootObj = new JSONObject(jsonData);
					JSONObject data = rootObj.getJSONObject("data");
					
					this.uploadedUrl = data.getString("url");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// the upload counts as done even when the response could not be parsed
				result = params.length;
			}
		}
		
		return result;
	}

	@Override
	protected Integer doInBackground(String... params) {
		return uploadImage(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		// Called with uploadedUrl whatever result holds, so onImageUploaded must accept null.
		activity.onImageUploaded(this.uploadedUrl);
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress();		
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		activity.showProgress();
	}
}
