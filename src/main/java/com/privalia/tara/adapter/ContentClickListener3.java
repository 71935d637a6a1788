/*
 * Click handler shared by the comment button and the comment count; it parses the row position
 * from the view's tag and, when the position is in range and both the row and the action listener
 * are non-null, passes the whole row to onItemSelected.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommunityData;

final class ContentClickListener3 implements View.OnClickListener
{
	final CommunityAdapter adapter;
	
	ContentClickListener3(CommunityAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view)
	{
		int position = Integer.parseInt(view.getTag().toString());
		
		if(position >= 0 && adapter.items != null && position < adapter.items.size())
		{
			if(position >= 0 && adapter.items != null && position < adapter.items.size())
			{
				CommunityData data = adapter.items.get(position);
				if(data!=null && adapter.communityActionListener!=null)
				{
					adapter.communityActionListener.onItemSelected(data);
				}
			}
		}		
	}	
}
