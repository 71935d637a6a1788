/*
 * Click handler attached to the love count text of each row; it parses the row position from the
 * clicked view's tag and, for an in-range non-null row with an action listener set, calls
 * onMemberSelected with that row's feed sequence.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommunityData;

final class CommentClickListener implements View.OnClickListener
{
	final CommunityAdapter adapter;
	
	CommentClickListener(CommunityAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view)
	{
		Integer position = Integer.parseInt(view.getTag().toString());
		
		if(position >= 0 && adapter.items != null && position < adapter.items.size())
		{
			CommunityData data = adapter.items.get(position);
			if(data!=null && adapter.communityActionListener!=null)
			{
				adapter.communityActionListener.onMemberSelected(data.getCommunityFeedSeq());
			}
		}
	}
}
