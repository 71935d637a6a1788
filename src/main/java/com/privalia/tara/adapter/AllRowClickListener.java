/*
 * Handles taps on the "all" row: with a follow listener set, it calls onUnfollowAll while the
 * adapter's following flag is true and onFollowAll otherwise.
 */
package com.privalia.tara.adapter;

import android.view.View;

final class AllRowClickListener implements View.OnClickListener
{
    final MemberListAdapter adapter;
    final AllRowViewHolder holder;

    AllRowClickListener(MemberListAdapter adapter1, AllRowViewHolder allrowviewholder)
    {
        super();
        adapter = adapter1;
        holder = allrowviewholder;
    }

	@Override
	public void onClick(View v)
	{
		// With no follow listener the tap does nothing.
		if(adapter.followListener != null)
		{
			if(adapter.following)
			{
				new UnfollowAllDoneCallback(this);
				adapter.followListener.onUnfollowAll();
			}
			else
			{
				new FollowAllDoneCallback(this);
				adapter.followListener.onFollowAll();
			}
		}
	}

}
