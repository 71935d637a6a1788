/*
 * Turns a tap on a sound row into a store request on the pager's listener, choosing between the
 * alarm and sleep lists by the adapter currently set on the list view.
 */
package com.privalia.tara.alarmstore.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.data.AppContext;

final class SoundItemClickListener implements AdapterView.OnItemClickListener {
	final AlarmStorePagerAdapter pager;
	final ListView listView;

	SoundItemClickListener(AlarmStorePagerAdapter pager, ListView listView) {
		super();
		this.pager = pager;
		this.listView = listView;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		if (pager.listener == null)
			return;

		if (listView.getAdapter() instanceof AlarmSoundAdapter) {
			AlarmSound sound = pager.alarmSounds.get(position);

			// Pre-downloaded sounds need nothing. Unpurchased sounds ask for purchase, and
			// purchased ones ask for download only when the content manager has no local path.
			if (!sound.isPreDownloaded())
				if (sound.isPurchased()) {
					if (AppContext.getContentManger().getSoundPath(sound) == null)
						pager.listener.onAlarmSoundDownload(sound);
				} else
					pager.listener.onAlarmSoundPurchase(sound);
		} else {
			// Any adapter other than AlarmSoundAdapter is treated as the sleep list, and the
			// position indexes the pager's sleepSounds.
			SleepSound sound = pager.sleepSounds.get(position);

			if (!sound.isPreDownloaded())
				if (sound.isPurchased()) {
					if (AppContext.getContentManger().getSleepSoundPath(sound) == null)
						pager.listener.onSleepSoundDownload(sound);
				} else
					pager.listener.onSleepSoundPurchase(sound);
		}
	}
};
