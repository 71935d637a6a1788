/*
 * Click handler for the alarm tab of the sound page. It swaps the shared list view to a fresh
 * AlarmSoundAdapter over the pager's alarm sounds, stopping sleep-sound playback first, and flips
 * the two buttons' selected states.
 */
package com.privalia.tara.alarmstore.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

final class AlarmButtonClickListener implements View.OnClickListener {
	final AlarmStorePagerAdapter pager;
	final ListView listView;
	final ViewGroup container;
	final Button alarmButton;
	final Button sleepButton;

	AlarmButtonClickListener(AlarmStorePagerAdapter pager, ListView listView,
			ViewGroup container, Button alarmButton, Button sleepButton) {
		super();
		this.pager = pager;
		this.listView = listView;
		this.container = container;
		this.alarmButton = alarmButton;
		this.sleepButton = sleepButton;
	}

	@Override
	public final void onClick(View v) {
		// Repeated taps while alarm sounds are shown do nothing. "Selected" marks the tab that is
		// not on screen, so alarm becomes false and sleep true.
		if (!(listView.getAdapter() instanceof AlarmSoundAdapter)) {
			pager.sleepSoundAdapter.stopPlaying();
			pager.alarmSoundAdapter = new AlarmSoundAdapter(container
					.getContext(), pager.alarmSounds, null, false);
			listView.setAdapter(pager.alarmSoundAdapter);
			alarmButton.setSelected(false);
			sleepButton.setSelected(true);
		}
	}
};
