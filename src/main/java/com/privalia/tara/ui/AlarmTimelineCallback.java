/*
 * Hides the alarm settings screen's loading indicator when the timeline-flag request returns,
 * whatever the result.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

final class AlarmTimelineCallback implements Callback {

	AlarmTimelineCallback(AlarmTimelineCheckListener listener) {
		this.listener = listener;
	}

	@Override
	final public void onResult(Object result) {
		this.listener.activity.hideLoading();
	}

	final AlarmTimelineCheckListener listener;
}
