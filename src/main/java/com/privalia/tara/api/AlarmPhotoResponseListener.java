/*
 * Handles the server reply to a photo purchase. It hides the loading state first. When result is
 * not 1 it shows the server's message; otherwise it turns the "photo" field into an AlarmPhoto
 * with the owner's Gson and hands that to the callback.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;

import org.json.JSONObject;

final class AlarmPhotoResponseListener implements Response.Listener<JSONObject> {
	final AlarmStoreApi owner;
	final com.privalia.tara.api.callback.Callback callback;
	
	AlarmPhotoResponseListener(AlarmStoreApi owner, com.privalia.tara.api.callback.Callback callback)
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
			// Several cases throw JSONException and end in the catch with the generic server_error
			// toast: a missing or non-integer result, or a missing msg or photo key. An exception
			// thrown by the callback lands there too.
			if (jsonObj.getInt("result") != 1) {
				String msgStr = jsonObj.getString("msg");
				if (msgStr == null) {
					msgStr = owner.context.getString(R.string.server_error);
				}
				Toast.makeText(owner.context, msgStr, Toast.LENGTH_LONG).show();
				// A failed reply also stops the owner's refreshLayout if it is currently
				// refreshing.
				if ((owner.refreshLayout != null) && (owner.refreshLayout.isRefreshing())) {
					owner.refreshLayout.setRefreshing(false);
				}
			} else {
				AlarmPhoto result = (AlarmPhoto)owner.gson.fromJson(
						jsonObj.getString("photo"), AlarmPhoto.class);
				callback.onResult(result);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Toast.makeText(owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
		}
	}
}
