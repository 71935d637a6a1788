/*
 * Puts the reloaded timeline item into the adapter through replaceItem, at the position fixed when
 * this callback was created.
 */
package com.privalia.tara.profile;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TimeLineData;

/**
 * 타임라인 아이템 reload callback 
 */
final class TimelineUpdateCallback implements Callback {
	final TimelineFragment fragment;
	final int position;
	TimelineUpdateCallback(TimelineFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}
	@Override
	public final void onResult(Object result) {
		TimeLineData timeData = (TimeLineData)result;
		fragment.adapter.replaceItem(position, timeData);
	}
}
