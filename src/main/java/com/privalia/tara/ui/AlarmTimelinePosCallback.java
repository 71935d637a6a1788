/*
 * Hides the alarm settings screen's loading indicator when the timeline-position flag request
 * returns, whatever the result.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

final class AlarmTimelinePosCallback implements Callback {

	AlarmTimelinePosCallback(AlarmTimelinePosCheckListener listener) {
		this.listener = listener;
	}

	@Override
	final public void onResult(Object result) {
		this.listener.activity.hideLoading();
	}

	final AlarmTimelinePosCheckListener listener;
}
