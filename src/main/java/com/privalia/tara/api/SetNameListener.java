/*
 * Handles the name change reply. After hiding the loading indicator it shows the server msg when
 * result or response is 0. Otherwise it returns the requested name through callback.onResult.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class SetNameListener implements Response.Listener<JSONObject>
{
	final ProfileApi api;
	final Callback callback;
	final String name;

	SetNameListener(ProfileApi profileApi, Callback setNameCallback, String nameString)
	{
		api = profileApi;
		callback = setNameCallback;
		name = nameString;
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
				callback.onResult(name);
			}
		}
		catch (Exception e)
		{
			// A missing result or response key, or an exception thrown by the callback, ends in
			// the generic server error toast.
			Toast.makeText(api.context, api.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
