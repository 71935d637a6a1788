/*
 * Handles the JSON reply of the PR love toggle. It hides the loading indicator, then turns a null
 * body or a failure flag into a toast; otherwise it parses the data field with the api's Gson into
 * ChooseData for the callback. Any exception, including a missing key, ends in a long generic
 * server-error toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.ChooseData;

import org.json.JSONObject;

final class ChooseDataListener
		implements Response.Listener<JSONObject>
{
	final TimelineApi api;

	final Callback callback;

	ChooseDataListener(TimelineApi api, Callback callback){
		this.api = api;
		this.callback = callback;
	}

	@Override
	public final void onResponse(JSONObject jsonObject)
	{
		try {
			api.hideLoading();
			if(jsonObject == null)
			{
				Toast.makeText(api.context, R.string.server_error, Toast.LENGTH_SHORT).show();
			}
			else if(jsonObject.getString("result").equals("0") || jsonObject.getString("response").equals("0"))
			{
				String responseMsg = jsonObject.getString("msg");
				if(responseMsg == null)
				{
					responseMsg = api.context.getString(R.string.server_error);
				}
				Toast.makeText(api.context, responseMsg, Toast.LENGTH_SHORT).show();
			}
			else
			{
				// Only a result or response equal to the string "0" counts as failure, so any
				// other value, such as "2", reaches this branch as success.
				String dataString = jsonObject.getString("data");
				ChooseData chooseData = api.gson.fromJson(dataString, ChooseData.class);

				callback.onResult(chooseData);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(api.context, api.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
		}

	}
}
