/*
 * Checks the JSON response of the Facebook share request. On success it marks the activity's
 * facebookTask successful; otherwise it shows an error toast.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.privalia.honeyside.R;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareSnsFacebookResponseListener implements Listener {

	ShareSnsFacebookResponseListener(ShareSNSActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject)response;
		try {
			// Both fields must be non-zero; for example, response 1 and result 0 count as failure.
			// A missing key throws JSONException, which is only printed, so neither outcome
			// happens.
			if (jsonObject.getInt("response") != 0 && jsonObject.getInt("result") != 0) {
				activity.facebookTask.success = true;
			} else {
				Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.facebook_server_error), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	final ShareSNSActivity activity;
}
