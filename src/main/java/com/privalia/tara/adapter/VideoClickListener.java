/*
 * Click handler attached to the text-row layout; it parses the row position from the clicked
 * view's tag and, for an in-range non-null row with a listener set, calls onItemAction with that
 * row and action code 0.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommunityData;

final class VideoClickListener implements View.OnClickListener
{
	final CommunityAdapter adapter;
	
	VideoClickListener(CommunityAdapter adapter)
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
				adapter.communityActionListener.onItemAction(data, 0);
			}
		}
	}
}
