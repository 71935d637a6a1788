/*
 * Turns a sleep sound list reply into an ArrayList<SleepSound> for the callback's onLoaded. It
 * hides loading and ends the progress notice. When result is not 1 it shows the server's msg;
 * otherwise the owner's Gson parses the "sleep_sounds" field using the type held by
 * SleepSoundListType.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.api.callback.ListCallback;

import java.util.ArrayList;

import org.json.JSONObject;

final class SleepSoundListListener implements Response.Listener<JSONObject> {
	final AlarmStoreApi owner;
	final ListCallback callback;
	
	SleepSoundListListener(AlarmStoreApi owner, ListCallback callback)
	{
	  this.owner = owner;
	  this.callback = callback;
	}

	@Override
	public final void onResponse(JSONObject response)
	{
		JSONObject jsonObj = response;
		owner.hideLoading();
		try
		{
			if (owner.progressListener != null) {
				owner.progressListener.onResult(false);
			}
			if (jsonObj.getInt("result") != 1) {
				String msgStr = jsonObj.getString("msg");
				if (msgStr == null) {
					msgStr = owner.context.getString(R.string.server_error);
				}
				Toast.makeText(owner.context, msgStr, Toast.LENGTH_LONG).show();
				if ((owner.refreshLayout != null) && (owner.refreshLayout.isRefreshing())) {
					owner.refreshLayout.setRefreshing(false);
				}
			} else {
				// getString returns the JSON array as text for Gson, so an empty array gives an
				// empty list. A missing key throws and ends in the generic server_error toast, as
				// does an exception from onLoaded.
				ArrayList<SleepSound> mList = (ArrayList<SleepSound>) owner.gson.fromJson(
						jsonObj.getString("sleep_sounds"),
						new SleepSoundListType(this).getType());
				this.callback.onLoaded(mList);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Toast.makeText(owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
		}
	}
}
