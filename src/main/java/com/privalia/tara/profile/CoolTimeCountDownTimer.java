/*
 * Counts the write cool time down once per second, showing minutes and seconds in the whisper
 * timer views, and on finish re-enables the write button the same way CoolTimeCallback does.
 */
package com.privalia.tara.profile;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.privalia.honeyside.R;

/**
 * 타임라인 상단 CountDown Timer 
 */
final class CoolTimeCountDownTimer extends CountDownTimer {
	final TimelineFragment fragment;
	CoolTimeCountDownTimer (TimelineFragment fragment, long paramLong) {
		// The first argument is the total length and 1000 ms is the tick interval, so onTick gets
		// the remaining milliseconds once per second.
		super(paramLong, 1000L);
		this.fragment = fragment;
	}
	@Override
	public final void onFinish() {
		fragment.timer = null;
		fragment.getActivity().findViewById(R.id.whisper_timer).setVisibility(View.GONE);
		fragment.writeLayout.setBackgroundResource(R.drawable.btn_written_selector);
		fragment.writeLayout.setOnClickListener(fragment.writeClickListener);
	}
	@Override
	public final void onTick(long paramLong) {
		int i = 0;
		int j = 0;
		fragment.mode = ((int) (paramLong / 1000L));
		// A tick below one second cancels the timer and runs the finish steps at once.
		if (fragment.mode <= 0) {
			if (fragment.timer != null) {
				fragment.timer.cancel();
			}
			onFinish();
		} else {
			// Example: 90 s gives 1 min 30 s and 45 s gives 0 min 45 s; exactly 60 s matches
			// neither branch, so the zero check below shows 1 min 0 s.
			if (fragment.mode > 60) {
				j = fragment.mode / 60;
				fragment.mode = (fragment.mode % 60);
			}
			if (fragment.mode < 60) {
				i = fragment.mode;
			}
			if ((j == 0) && (i == 0)) {
				j = 1;
			}
			// The last second sets mode to 0, while i keeps the value already taken for display.
			if (fragment.mode <= 1) {
				fragment.mode = 0;
			}
			TextView minuteRemain = (TextView) fragment.getActivity().findViewById(R.id.whisper_min_remain);
			TextView secondRemain = (TextView) fragment.getActivity().findViewById(R.id.whisper_sec_remain);
			minuteRemain.setText(String.valueOf(j));
			secondRemain.setText(String.valueOf(i));
		}
	}
}
