/*
 * Handles the weekly ranking reply. The loading indicator is hidden first. A result or response of
 * 0 shows the server msg. Otherwise the whole JSON object becomes WeekRankData for
 * callback.onResult.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.WeekRankData;

import org.json.JSONObject;

final class WeekRankListener implements Response.Listener<JSONObject>
{
	final RankApi api;
	final Callback callback;

	WeekRankListener(RankApi api, Callback callback)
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
                                WeekRankData status = api.gson.fromJson(jsonObject.toString(),WeekRankData.class);
				callback.onResult(status);
			}

		}
		catch (Exception e)
		{
			// Parse or key errors are only printed, so the caller receives no result and no toast.
			e.printStackTrace();
		}
	}

}
