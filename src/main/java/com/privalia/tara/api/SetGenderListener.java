/*
 * Handles the gender change reply. The loading indicator is hidden first. A result or response of
 * 0 shows the server msg. Otherwise the gender that was sent is passed to callback.onResult.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class SetGenderListener implements Response.Listener<JSONObject>
{
	final ProfileApi api;
	final Callback callback;
	final String gender;

	SetGenderListener(ProfileApi profileApi, Callback setGenderCallback, String genderString)
	{
		api = profileApi;
		callback = setGenderCallback;
		gender = genderString;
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
				// The reply body is not read for the new value; the callback gets the string given
				// to setGender.
				callback.onResult(gender);
			}
		}
		catch (Exception e)
		{
			Toast.makeText(api.context, api.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
