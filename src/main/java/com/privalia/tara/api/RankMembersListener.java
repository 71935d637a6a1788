/*
 * Handles the daily rank reply. After hiding the loading indicator it toasts the server msg when
 * result or response is 0. Otherwise it parses the rank_members field into a list of RankMember
 * for callback.onLoaded.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.RankMember;

import java.util.ArrayList;

import org.json.JSONObject;

final class RankMembersListener implements Response.Listener<JSONObject>
{
	final RankApi api;
	final ListCallback callback;

	RankMembersListener(RankApi api, ListCallback callback)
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
                                ArrayList<RankMember> dataSet;

                                    // getString returns the array's JSON text, and the TypeToken
                                    // subclass gives Gson the generic list type to build.
                                    dataSet = api.gson.fromJson(jsonObject.getString("rank_members"), new RankMembersTypeToken(this).getType());

				callback.onLoaded(dataSet);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
