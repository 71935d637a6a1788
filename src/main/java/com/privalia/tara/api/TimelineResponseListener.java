/*
 * Parses a timeline list reply and feeds it to two callbacks. A result other than 1 shows a server
 * error and stops any pull-to-refresh spinner. Otherwise the timelines array goes to the timeline
 * callback, and on page 1 the prs array, cut to its first five entries, goes to the PR callback.
 * The kept request Bundle tells which page this is.
 */
package com.privalia.tara.api;

import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.PRData;
import com.privalia.tara.data.TimeLineData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class TimelineResponseListener
		implements Response.Listener<JSONObject>
{
	final TimelineApi api;

	final ListCallback timelineCallback;

	final Bundle params;

	final ListCallback prCallback;

	TimelineResponseListener(TimelineApi api, ListCallback timelineCallback, Bundle params, ListCallback prCallback){
		this.api = api;
		this.timelineCallback = timelineCallback;
		this.params = params;
		this.prCallback = prCallback;
	}

	@Override
	public final void onResponse(JSONObject jsonObject)
	{
		api.hideLoading();
		try
		{
			if (jsonObject.getInt("result") != 1)
			{
				Toast.makeText(api.context, api.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
				if (api.refreshLayout != null && api.refreshLayout.isRefreshing())
				{
					api.refreshLayout.setRefreshing(false);
				}
				return;
			}
			String timelinesString = jsonObject.getString("timelines");
			ArrayList<TimeLineData> timelineList = api.gson.fromJson(timelinesString, new TimeLineListTypeToken(this).getType());

			timelineCallback.onLoaded(timelineList);

			try {
				// A Bundle without page gives -1, so no PRs are delivered. A missing prs key
				// throws JSONException into the inner catch, which leaves the already delivered
				// timelines in place.
				int params = this.params.getInt("page", -1);

				if (params == 1) {
					String prsString = jsonObject.getString("prs");

					ArrayList<PRData> prList = api.gson.fromJson(prsString, new PRListTypeToken(this).getType());

					if(prList.size() > 5){
						// Removing from the end keeps the first five entries: with 8 items it
						// removes indexes 7, 6 and 5, then stops at i = 5.
						for (int i = prList.size(); i > 5; i--) {
							prList.remove(i - 1);
						}
					}
					prCallback.onLoaded(prList);
				}
			}catch (JSONException ignore) {

			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			Toast.makeText(api.context, api.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
		}
	}
}
