/*
 * Handles the rank summary reply. It hides the loading indicator and toasts the server msg when
 * result or response is 0. Otherwise it maps the whole JSON object onto RankData and passes it to
 * callback.onResult.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.RankData;

import org.json.JSONObject;

final class RankListener implements Response.Listener<JSONObject>
{
	final RankApi api;
	final Callback callback;

	RankListener(RankApi api, Callback callback)
	{
		this.api = api;
		this.callback = callback;
	}

	@Override
	public final void onResponse(JSONObject jsonObject)
	{
		api.hideLoading();

		try
		{

			if ((jsonObject.getInt("result")==0) || jsonObject.getInt("response")==0)
			{
				String errorMessage = jsonObject.getString("msg");
				if (errorMessage == null)
				{
					errorMessage = api.context.getString(R.string.server_error);
				}
				Toast.makeText(api.context, errorMessage, Toast.LENGTH_SHORT).show();
			}
			else
			{
                                RankData status = api.gson.fromJson(jsonObject.toString(),RankData.class);
				callback.onResult(status);
			}

		}
		catch (Exception e)
		{
			// Exceptions are only printed, so on bad JSON the callback is never called and no
			// toast appears.
			e.printStackTrace();
		}
	}
}
