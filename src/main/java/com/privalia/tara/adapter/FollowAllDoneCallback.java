/*
 * Result callback for follow-all that ignores the result and hides the progress bar of the "all"
 * row holder reached through its click listener.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.api.callback.Callback;

final class FollowAllDoneCallback implements Callback
{
    final AllRowClickListener clickListener;

    FollowAllDoneCallback(AllRowClickListener allowlicklistener)
    {
        super();
        clickListener = allowlicklistener;
    }

	@Override
	public void onResult(Object result)
	{
		clickListener.holder.progressBar.setVisibility(View.GONE);
	}

}
