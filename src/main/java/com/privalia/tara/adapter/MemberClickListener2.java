/*
 * Click handler for both profile pictures; it parses the row position from the view tag and, when
 * the row exists, its member sequence is zero or more and the adapter's initialized flag is set,
 * passes that member sequence to onFeedSelected if a listener is present.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommunityData;

final class MemberClickListener2 implements View.OnClickListener
{
	final CommunityAdapter adapter;
	
	MemberClickListener2(CommunityAdapter adapter)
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
			if(data != null && data.getMember().getMemberSeq() >= 0 && adapter.initialized)
			{
				if(adapter.communityActionListener != null)
					adapter.communityActionListener.onFeedSelected(data.getMember().getMemberSeq());
			}
		}
	}
}
