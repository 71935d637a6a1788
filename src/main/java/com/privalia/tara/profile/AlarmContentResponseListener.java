/*
 * Handles a Volley response listing alarm photos, alarm sounds and sleep sounds, and opens the
 * fragment's download dialog for the items that have no local path yet. The JSON object must carry
 * an empty "msg" and a "result" of 1. Each of the three arrays is then parsed with Gson and its
 * matching list token, and a missing array leaves only that list empty. An item is kept when the
 * content manager returns a null path for it, and the dialog appears only if photos or alarm
 * sounds remain.
 */
package com.privalia.tara.profile;

import com.android.volley.Response;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.data.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 아직 받지 않은 알람 컨텐츠가 있으면 다운로드 다이얼로그를 띄운다  
 */
final class AlarmContentResponseListener implements Response.Listener {
	/**
	 * Fragment whose activity state is checked and whose download dialog is opened.
	 */
	final TimelineFragment fragment;
	AlarmContentResponseListener(TimelineFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onResponse(Object response) {
		JSONObject responseJsonObj = (JSONObject) response;
		// A response that arrives after the fragment has lost its activity is dropped.
		if (fragment.getActivity() != null) {
			try {
				// getString throws when "msg" is absent; the outer catch then logs it and nothing
				// is shown.
				String msg = responseJsonObj.getString("msg");
				if ((msg == null) || (msg.length() <= 0)) {
					if (responseJsonObj.getInt("result") == 1) {
						// Maps underscore-separated JSON keys onto camel-case fields of the model
						// classes.
						Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
						ArrayList<AlarmPhoto> photolist = new ArrayList<AlarmPhoto>();
						ArrayList<AlarmSound> soundlist = new ArrayList<AlarmSound>();
						ArrayList<SleepSound> sleepSoundList = new ArrayList<SleepSound>();
						try {
							// A missing "photos" key throws here and is caught locally, so the
							// sounds are still parsed; a null result keeps the empty list.
							List<AlarmPhoto> listResponses = (List<AlarmPhoto>) gson.fromJson(responseJsonObj.getString("photos"), new AlarmPhotoListToken(this).getType());
							if (listResponses != null) {
								photolist = new ArrayList<AlarmPhoto>(listResponses);
							}
						} catch (JSONException photoex) {
							photoex.printStackTrace();
						}
						try {
							List<AlarmSound> listResponses = (List<AlarmSound>) gson.fromJson(responseJsonObj.getString("sounds"), new AlarmSoundListToken(this).getType());
							if (listResponses != null) {
								soundlist = new ArrayList<AlarmSound>(listResponses);
							}
						} catch (JSONException soundex) {
							soundex.printStackTrace();
						}
						try {
							List<SleepSound> listResponses = (List<SleepSound>) gson.fromJson(responseJsonObj.getString("sleep_sounds"), new SleepSoundListToken(this).getType());
							if (listResponses != null) {
								sleepSoundList = new ArrayList<SleepSound>(listResponses);
							}
						} catch (JSONException soundex) {
							soundex.printStackTrace();
						}
						// Only items with no local path are kept, so content that is already
						// stored is never offered for download again.
						ArrayList<AlarmPhoto> photoArrays = new ArrayList<AlarmPhoto>();
						ArrayList<AlarmSound> soundArrays = new ArrayList<AlarmSound>();
						ArrayList<SleepSound> sleepSoundArrays = new ArrayList<SleepSound>();
						for (AlarmPhoto photo : photolist) {
							if (AppContext.getContentManger().getPhotoPath(photo) == null) {
								photoArrays.add(photo);
							}
						}
						for (AlarmSound sound : soundlist) {
							if (AppContext.getContentManger().getSoundPath(sound) == null) {
								soundArrays.add(sound);
							}
						}
						for (SleepSound sound : sleepSoundList) {
							if (AppContext.getContentManger().getSleepSoundPath(sound) == null) {
								sleepSoundArrays.add(sound);
							}
						}
						// Sleep sounds alone do not open the dialog, but when it opens they are
						// passed along with the others.
						if ((photoArrays.size() > 0) || (soundArrays.size() > 0)) {
							fragment.showAlarmDownloadDialog(photoArrays, soundArrays, sleepSoundArrays);
						}
					}
				}
			} catch (JSONException jsonexception) { 
				jsonexception.printStackTrace();
			}
		}
	}
}
