/*
 * Click handler for the love button; it reads the row position from the view tag and, for an
 * in-range non-null row with a listener set, calls onHiddenToggle with that position and the
 * negation of the row's isLoveUchoose flag.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommunityData;

final class LoveUClickListener implements View.OnClickListener
{
	final CommunityAdapter adapter;
	
	LoveUClickListener(CommunityAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view) 
	{		
		int position = Integer.parseInt(view.getTag().toString());
		
		if(position >= 0 && adapter.items != null && position < adapter.items.size())
		{
			CommunityData data = adapter.items.get(position);
			if(data!=null && adapter.communityActionListener!=null)
			{
				adapter.communityActionListener.onHiddenToggle(position, !data.isLoveUchoose());
			}
		}
	}
}
