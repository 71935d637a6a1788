/*
 * Handles the profile image update reply, calling callback.onResult(true) only when both response
 * and result equal 1 and otherwise showing a toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class ProfileImageListener implements Response.Listener<JSONObject>
{
	final ProfileApi api;
	final Callback callback;

	ProfileImageListener(ProfileApi profileApi, Callback profileImageCallback)
	{
		api = profileApi;
		callback = profileImageCallback;
	}

	@Override
	public final void onResponse(JSONObject jsonObject)
	{
		try
		{
			// Hiding the indicator is the first step inside the try, so it runs on every reply
			// before any key is read.
			api.hideLoading();

			if (jsonObject.getInt("response") != 1)
			{
				Toast.makeText(api.context, api.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
			}
			else
			{
				// Here success needs exactly 1 rather than just non-zero: response 1 with result 2
				// shows the server msg, or the generic error when msg is empty.
				if (jsonObject.getInt("result") != 1)
				{
					String errorMessage = jsonObject.getString("msg");
					if (errorMessage != null && errorMessage.length() > 0)
					{
						Toast.makeText(api.context, errorMessage, Toast.LENGTH_SHORT).show();
					}
					else
					{
						Toast.makeText(api.context, api.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					callback.onResult(true);
				}
			}
		}
		catch (Exception e)
		{
			// Any exception, such as a missing response key, gives a long generic error toast
			// instead of the short one used above.
			e.printStackTrace();
			Toast.makeText(
							api.context, api.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
		}
	}
}
