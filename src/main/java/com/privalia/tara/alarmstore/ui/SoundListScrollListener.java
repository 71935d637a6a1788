/*
 * Tells the pager's listener that the end of the sound list is visible, picking the alarm or sleep
 * callback by the list's current adapter, since one list view serves both.
 */
package com.privalia.tara.alarmstore.ui;

import android.widget.AbsListView;
import android.widget.ListView;

final class SoundListScrollListener implements AbsListView.OnScrollListener {
	final AlarmStorePagerAdapter pager;
	final ListView listView;

	SoundListScrollListener(AlarmStorePagerAdapter pager, ListView listView) {
		super();
		this.pager = pager;
		this.listView = listView;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, first 10 plus visible 5 against a total of 15 fires; this repeats on each
		// scroll callback while it holds.
		if (pager.listener != null
				&& firstVisibleItem + visibleItemCount == totalItemCount) {
			if (listView.getAdapter() instanceof AlarmSoundAdapter)
				pager.listener.onAlarmSoundsEndReached();
			else
				pager.listener.onSleepSoundsEndReached();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int state) {
	}
};
