/*
 * Handles a candy history reply. It hides the loading indicator first. When result or response is
 * 0 it shows the server's msg as a toast. Otherwise it parses the data field with Gson into a list
 * of CandyHistoryData and passes the list to callback.onLoaded.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.CandyHistoryData;

import java.util.ArrayList;

import org.json.JSONObject;

final class CandyHistoryListener implements Response.Listener<JSONObject>
{
	final ProfileApi api;
	final ListCallback callback;

	CandyHistoryListener(ProfileApi profileApi, ListCallback candyHistoryCallback)
	{
		api = profileApi;
		callback = candyHistoryCallback;
	}

	@Override
	public final void onResponse(JSONObject jsonObject)
	{
		api.hideLoading();

		try
		{
			// Because of the short-circuit, response is only read when result is non-zero; a
			// missing or non-numeric key throws JSONException, which lands in the catch below.
			if (jsonObject.getInt("result")==0 || jsonObject.getInt("response")==0)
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
				// 바로 파싱
				ArrayList<CandyHistoryData> dataList = api.gson.fromJson(jsonObject.getString("data"), new CandyHistoryTypeToken(this).getType());
				callback.onLoaded(dataList);
			}
		}
		catch (Exception e)
		{
			Toast.makeText(api.context, api.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
