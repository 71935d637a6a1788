/*
 * Tells the pager's listener, when one is set, that the photo grid's last item is visible.
 */
package com.privalia.tara.alarmstore.ui;

import android.widget.AbsListView;

final class PhotoGridScrollListener implements android.widget.AbsListView.OnScrollListener
{
	final AlarmStorePagerAdapter pager;
	
	PhotoGridScrollListener(AlarmStorePagerAdapter pager) {
		super();
		this.pager = pager;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Fires on every scroll callback while the end stays visible, including when all items
		// fit. For example, first 8 plus visible 4 equals a total of 12.
		if(pager.listener != null && firstVisibleItem+visibleItemCount == totalItemCount) {
			pager.listener.onPhotosEndReached();
		}
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int state) {
	}
}
