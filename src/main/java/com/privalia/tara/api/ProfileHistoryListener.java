/*
 * Handles a profile history reply. The loading indicator is hidden first. A result or response of
 * 0 shows the server's msg. Otherwise the data field is parsed with Gson into a list of
 * ProfileHistoryData for callback.onLoaded.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.ProfileHistoryData;

import java.util.ArrayList;

import org.json.JSONObject;

final class ProfileHistoryListener implements Response.Listener<JSONObject>
{
	final ProfileApi api;
	final ListCallback callback;

	ProfileHistoryListener(ProfileApi profileApi, ListCallback profileHistoryCallback)
	{
		api = profileApi;
		callback = profileHistoryCallback;
	}

	@Override
	public final void onResponse(JSONObject jsonObject)
	{
		api.hideLoading();

		try
		{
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
				ArrayList<ProfileHistoryData> dataList = api.gson.fromJson(jsonObject.getString("data"), new ProfileHistoryTypeToken(this).getType());
				callback.onLoaded(dataList);
			}
		}
		catch (Exception e)
		{
			// Missing keys, bad JSON or an exception from the callback all end in the generic
			// server error toast, and onLoaded is not called.
			Toast.makeText(api.context, api.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
