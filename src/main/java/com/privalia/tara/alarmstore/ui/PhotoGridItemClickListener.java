/*
 * Forwards a tap on a photo grid cell to the pager's listener, passing the pager's current photo
 * list and the tapped position.
 */
package com.privalia.tara.alarmstore.ui;

import android.view.View;
import android.widget.AdapterView;

final class PhotoGridItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final AlarmStorePagerAdapter pager;
	PhotoGridItemClickListener(AlarmStorePagerAdapter pager) {
		super();
		this.pager = pager;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		pager.listener.onPhotoSelected(pager.photos, position);
	}
}
