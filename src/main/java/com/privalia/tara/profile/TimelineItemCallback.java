/*
 * Hands the returned timeline data to the adapter's replaceItem at the position fixed when this
 * callback was created.
 */
package com.privalia.tara.profile;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TimeLineData;

final class TimelineItemCallback implements Callback {
	final TimelineFragment fragment;
	final int position;
	TimelineItemCallback(TimelineFragment paramTimelineFragment,
			int paramInt) {
		this.fragment = paramTimelineFragment;
		this.position = paramInt;
	}
	@Override
	public final void onResult(Object result) {
		TimeLineData timeData = (TimeLineData)result;
		this.fragment.adapter.replaceItem(this.position, timeData);
	}
}
