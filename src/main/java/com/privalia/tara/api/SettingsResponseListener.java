/*
 * Applies the reply to SettingClient.loadSettings. On result 1 it parses "setting" into
 * SettingData with the client's Gson and writes each flag into AppPreferences; any other result
 * leaves the preferences untouched.
 */
package com.privalia.tara.api;

import com.android.volley.Response;
import com.privalia.tara.data.SettingData;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the settings the server sent: the social network links and the alarm switches.
 */
final class SettingsResponseListener implements Response.Listener<JSONObject> {
	final SettingClient client;

	SettingsResponseListener(SettingClient client) {
		this.client = client;
	}

	@Override
	public final void onResponse(JSONObject json) {
		try {
			if (json.getInt("result") != 1) {
				return;
			}
			// getString throws JSONException when "setting" is missing. That is caught and logged,
			// and since parsing comes first, no preference is written.
			SettingData setting = client.gson.fromJson(json.getString("setting"), SettingData.class);
			AppPreferences.setFacebookConnect(client.context, setting.getFacabookFlag());
			AppPreferences.setTwitterConnect(client.context, setting.getTwitterFlag());
			AppPreferences.setWeiboConnect(client.context, setting.getWeiboFlag());
			AppPreferences.setQqConnect(client.context, setting.getQqFlag());
			AppPreferences.setAlarmNotice(client.context, setting.getNoticeFlag());
			// As the code maps them, the timeline flag feeds the new-alarm preference and the
			// timeline position flag feeds the location preference.
			AppPreferences.setAlarmNew(client.context, setting.getTimelineFlag());
			AppPreferences.setAlarmLocation(client.context, setting.getTimelinePosFlag());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
