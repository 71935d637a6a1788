/*
 * Click handler for the sleep tab of the sound page. When the list isn't already showing sleep
 * sounds, it stops alarm-sound preview and installs a fresh SleepSoundAdapter over the pager's
 * sleep sounds, storing it on the pager. It then flips the buttons so alarm, now the tab off
 * screen, reads selected.
 */
package com.privalia.tara.alarmstore.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

final class SleepButtonClickListener implements View.OnClickListener {
	final AlarmStorePagerAdapter pager;
	final ListView listView;
	final ViewGroup container;
	final Button alarmButton;
	final Button sleepButton;

	SleepButtonClickListener(AlarmStorePagerAdapter pager, ListView listView,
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
		if (!(listView.getAdapter() instanceof SleepSoundAdapter)) {
			pager.alarmSoundAdapter.stopPlaying();
			pager.sleepSoundAdapter = new SleepSoundAdapter(container
					.getContext(), pager.sleepSounds, null, false);
			listView.setAdapter(pager.sleepSoundAdapter);
			alarmButton.setSelected(true);
			sleepButton.setSelected(false);
		}
	}
};
