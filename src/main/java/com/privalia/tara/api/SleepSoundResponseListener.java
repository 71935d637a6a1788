/*
 * Handles the reply to a sleep sound purchase. After hiding the loading state, it toasts the
 * server's msg when result is not 1 and stops the owner's refreshLayout if it is refreshing.
 * Otherwise it parses the "sleep_sound" field into a SleepSound and gives it to the callback.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.SleepSound;

import org.json.JSONObject;

final class SleepSoundResponseListener implements Response.Listener<JSONObject> {
	final AlarmStoreApi owner;
	final com.privalia.tara.api.callback.Callback callback;
	
	SleepSoundResponseListener(AlarmStoreApi owner, com.privalia.tara.api.callback.Callback callback)
	{
	  this.owner = owner;
	  this.callback = callback;
	}

	@Override
	public final void onResponse(JSONObject response)
	{
		JSONObject jsonObj = response;
		this.owner.hideLoading();
		try
		{
			// Unlike MemberResponseListener, this never notifies progressListener. Any
			// JSONException, such as a missing key, and any exception from the callback show the
			// generic server_error toast instead.
			if (jsonObj.getInt("result") != 1) {
				String msgStr = jsonObj.getString("msg");
				if (msgStr == null) {
					msgStr = this.owner.context.getString(R.string.server_error);
				}
				Toast.makeText(this.owner.context, msgStr, Toast.LENGTH_LONG).show();
				if ((this.owner.refreshLayout != null) && (this.owner.refreshLayout.isRefreshing())) {
					this.owner.refreshLayout.setRefreshing(false);
				}
			} else {
				SleepSound result = (SleepSound)this.owner.gson.fromJson(
						jsonObj.getString("sleep_sound"), SleepSound.class);
				this.callback.onResult(result);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Toast.makeText(owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
		}
	}
}
