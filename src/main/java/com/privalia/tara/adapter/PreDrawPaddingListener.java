/*
 * One-shot pre-draw hook that sets the bottom padding of a text row's contents view just before it
 * draws, keeping the other three paddings. The bottom value is dp_16 on Jelly Bean and later and
 * dp_25 below, converted to pixels by getDimension and truncated by the int cast. It removes
 * itself on its first call, so each registration applies the padding once, and it returns true so
 * the frame is not skipped.
 */
package com.privalia.tara.adapter;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.privalia.honeyside.R;

final class PreDrawPaddingListener implements ViewTreeObserver.OnPreDrawListener
{
	final CommunityAdapter adapter;
	final CommunityViewHolder holder;
	
	PreDrawPaddingListener(CommunityAdapter adapter, CommunityViewHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public boolean onPreDraw() 
	{
		//bottom padding differs by API level
		int textPadding;
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			textPadding = (int)adapter.context.getResources().getDimension(R.dimen.dp_16);
        }
        else
        {
        	textPadding = (int)adapter.context.getResources().getDimension(R.dimen.dp_25);
        }
		
		holder.txtContents.setPadding(holder.txtContents.getPaddingLeft(),holder.txtContents.getPaddingTop(),holder.txtContents.getPaddingRight(),textPadding);
		holder.txtContents.getViewTreeObserver().removeOnPreDrawListener(this);
		
		return true;	
	}
}
