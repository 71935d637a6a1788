/*
 * Handles the reply to a history add or delete. It hides the loading indicator and shows the
 * server's msg when result or response equals "0". Otherwise it parses the data field into a
 * TimeLineData for the callback, first storing the timeline seq under key.refresh_timeline_seq in
 * the app preferences. Any exception, such as a missing key, shows the generic server error.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;

final class TimelineFetchListener
		implements Response.Listener<JSONObject>
{
	final long timelineSeq;

	final TimelineApi api;

	final Callback callback;

	TimelineFetchListener(TimelineApi api, long timelineSeq, Callback datumCallback){
		this.api = api;
		this.timelineSeq = timelineSeq;
		this.callback = datumCallback;
	}

	@Override
	public final void onResponse(JSONObject jsonObject)
	{
		try
		{
			api.hideLoading();
			if(jsonObject == null)
			{
				Toast.makeText(api.context, R.string.server_error, Toast.LENGTH_SHORT).show();
			}
			else if(jsonObject.getString("result").equals("0") || jsonObject.getString("response").equals("0"))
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
				if(jsonObject.getString("data") == null)
				{
					Toast.makeText(api.context, R.string.server_error, Toast.LENGTH_SHORT).show();
				}
				else
				{
					// The seq is written before parsing, so it stays stored even if Gson then
					// throws.
					AppPreferences.putLongPreference(api.context, "key.refresh_timeline_seq", timelineSeq);
					TimeLineData timeLineData = api.gson.fromJson(jsonObject.getString("data"), TimeLineData.class);

					callback.onResult(timeLineData);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Toast.makeText(api.context, api.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
		}
	}
}
