package com.privalia.tara.profile;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;

/**
 * Stops the spinners and shows a server error toast; the list is left as it was. A failed next-page
 * load steps the page back and clears the loadingMore flag.
 */
final class SuggestionErrorListener implements Response.ErrorListener
{
	final SuggestionFragment fragment;
	
	SuggestionErrorListener(SuggestionFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error)
	{
		if(fragment.loadingMore)
		{
			fragment.page--;
			fragment.loadingMore = false;
		}
		// Returns early because the toast needs a Context from a live activity.
		if(fragment.getActivity() == null)
		{
			return;
		}
		if(fragment.listener != null)
		{
			fragment.listener.setListLoading(false);
		}
		if(fragment.refreshLayout.isRefreshing())
		{
			fragment.refreshLayout.setRefreshing(false);
		}
		
		Toast.makeText(fragment.getActivity(), fragment.getString(R.string.server_error), Toast.LENGTH_LONG).show();
	}
}
