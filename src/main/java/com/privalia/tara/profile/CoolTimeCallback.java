/*
 * Applies a cool-time result to the timeline's write button. With under one second left, it hides
 * the whisper timer, restores the write background and click listener, and clears the timer.
 * Otherwise it stores the seconds in the fragment's mode and starts the countdown from them. A
 * null result is only logged.
 */
package com.privalia.tara.profile;

import android.util.Log;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CoolTimeData;

/**
 * 타임라인 상단 카운트다운 처리를 위한 callback  
 */
final class CoolTimeCallback implements Callback {
	final TimelineFragment fragment;
	CoolTimeCallback(TimelineFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onResult(Object result) {
		CoolTimeData cooltimeData = (CoolTimeData)result;
		if(cooltimeData == null) {
			Log.e("TimelineFragment", "cooltimeData is Null");
		} else if (cooltimeData.getCoolTime() < 1L) {
			fragment.getActivity().findViewById(R.id.whisper_timer).setVisibility(View.GONE);
			fragment.writeLayout.setBackgroundResource(R.drawable.btn_written_selector);
			fragment.timer = null;
			cooltimeData.setCoolTime(0L);
			fragment.writeLayout.setOnClickListener(fragment.writeClickListener);
		} else {
			// The cast truncates the long seconds to int; that int is both stored in mode and used
			// as the countdown length.
			fragment.mode = (int)cooltimeData.getCoolTime();
			fragment.startWriteTimer(fragment.mode);
		}
	}
}
