/*
 * Turns the cool-time status reply into a CoolTimeData for the callback, after hiding the loading
 * indicator. A result or response of "0" shows the server's msg text instead. Parse errors and
 * missing keys fall into the catch, which shows the generic server error.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CoolTimeData;

import org.json.JSONObject;

final class CoolTimeListener implements Response.Listener<JSONObject>
{
	final TimelineApi api;

	final Callback callback;

	CoolTimeListener(TimelineApi api, Callback callback){
		this.api = api;
		this.callback = callback;
	}

	@Override
	public final void onResponse(JSONObject jsonObject)
	{
		try {
			api.hideLoading();
			if(jsonObject == null || jsonObject.getString("result").equals("0") || jsonObject.getString("response").equals("0"))
			{
				Toast.makeText(api.context, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
			}
			else
			{
				// The data field holds a JSON string that Gson maps onto CoolTimeData.
				CoolTimeData coolTimeData = api.gson.fromJson(jsonObject.getString("data"), CoolTimeData.class);

				callback.onResult(coolTimeData);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(api.context, api.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
		}

	}
}
