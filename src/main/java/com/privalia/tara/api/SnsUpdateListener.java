/*
 * Handles the reply to the SNS post id update. If result or response equals the string "0", it
 * shows the server's msg; otherwise it passes true to the callback. It hides no loading indicator,
 * and exceptions such as missing keys show the generic server error.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class SnsUpdateListener
		implements Response.Listener<JSONObject>
{
	final TimelineApi api;

	final Callback callback;

	SnsUpdateListener(TimelineApi api, Callback callback){
		this.api = api;
		this.callback = callback;
	}

	@Override
	public final void onResponse(JSONObject jsonObject)
	{
		try
		{
			if (jsonObject.getString("result").equals("0") || jsonObject.getString("response").equals("0"))
			{
				Toast.makeText(api.context, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
			}
			else
			{

				callback.onResult(true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Toast.makeText(api.context, api.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
		}
	}
}
