/*
 * Handles a monthly rank reply. After hiding the loading indicator it toasts the server msg when
 * result or response is 0. Otherwise it maps the whole JSON object onto WeekRankData with Gson and
 * hands it to callback.onResult.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.WeekRankData;

import org.json.JSONObject;

final class MonthlyRankListener implements Response.Listener<JSONObject>
{
	final RankApi api;
	final Callback callback;

	MonthlyRankListener(RankApi api, Callback callback)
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
			// A parse or key failure here only prints the stack trace, so the caller gets neither
			// a result nor a toast.
			e.printStackTrace();
		}
	}

}
