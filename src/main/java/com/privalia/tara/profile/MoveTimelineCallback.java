/*
 * Opens the detail screen for a timeline fetched by TimelineActionListener.onIdClick. The intent
 * is built through IntentFactory with "move_timeline" and started for result with request code 2.
 */
package com.privalia.tara.profile;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.util.IntentFactory;

/**
 * timeline 선택시 timeline 화면 전환 callback  
 */
final class MoveTimelineCallback implements Callback {
	final TimelineActionListener parent;
	MoveTimelineCallback(TimelineActionListener parent) {
		this.parent = parent;
	}
	@Override
	public final void onResult(Object result) {
		// Results that arrive after the fragment has lost its activity are ignored.
		if (parent.fragment.getActivity() == null) {
			return;
		}
		TimeLineData timeData = (TimeLineData)result;
		Intent localIntent = IntentFactory.createTimelineDetailIntent(parent.fragment.getActivity(), timeData, "move_timeline");
		parent.fragment.getActivity().startActivityForResult(localIntent, 2);
	}
}
