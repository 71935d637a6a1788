/*
 * Reports the outcome of a timeline delete. After hiding the loading indicator, it passes true to
 * the callback only when both result and response parse as the integer 1; any other value, even 2,
 * shows the server's msg instead. Any exception, including a missing key, shows the generic error.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class DeleteTimelineListener
		implements Response.Listener<JSONObject>
{
	final TimelineApi api;

	final Callback callback;

	DeleteTimelineListener(TimelineApi api, Callback callback){
		this.api = api;
		this.callback = callback;
	}

	@Override
	public final void onResponse(JSONObject jsonObject)
	{
		try
		{
			api.hideLoading();
			if(jsonObject.getInt("result") != 1 || jsonObject.getInt("response") != 1)
			{
				String msg = jsonObject.getString("msg");
				if(msg == null)
				{
					msg = api.context.getString(R.string.server_error);
				}
				Toast.makeText(api.context, msg, Toast.LENGTH_SHORT).show();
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
