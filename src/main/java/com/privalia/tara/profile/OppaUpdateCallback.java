/*
 * Applies the server result of an oppa toggle to the timeline item at the stored position. It
 * copies the count and count string from the result, sets the choose flag, then redraws the whole
 * adapter.
 */
package com.privalia.tara.profile;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TimeLineData;

/**
 * timeline 아이템 업데이트 callback 
 */
final class OppaUpdateCallback implements Callback {
	final TimelineActionListener parent;
	final int position;
	OppaUpdateCallback(TimelineActionListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}
	@Override
	public final void onResult(Object result) {
		TimeLineData timeData = (TimeLineData) result;
		((TimeLineData) parent.fragment.timelines.get(position)).setOppaCount(timeData.getOppaCount());
		((TimeLineData) parent.fragment.timelines.get(position)).setOppaCountStr(timeData.getOppaCountStr());
		// The flag is stored as a one-element array: 0 when isChooseOppa() is currently true, 1
		// when it is false.
		int[] loveUData = { 0 };
		if (((TimeLineData) parent.fragment.timelines.get(position)).isChooseOppa()) {
			loveUData[0] = 0;
		} else {
			loveUData[0] = 1;
		}
		((TimeLineData) parent.fragment.timelines.get(position)).setOppaChoose(loveUData);
		parent.fragment.adapter.notifyDataSetChanged();
	}
}
