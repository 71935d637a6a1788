/*
 * Routes the events of the my-items store lists to AlarmMyItemActivity. Every download or purchase
 * event on an alarm or sleep sound becomes a download. A selected photo starts
 * AlarmPhotoPreviewActivity for a result, and reaching the end of a list asks for its next page.
 * The listener keeps no state of its own and reads the activity's ended flags on each call.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;

import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.alarmstore.ui.AlarmStoreListener;

import java.util.ArrayList;

/**
 * What the pages of my items do: a bought item is downloaded again, a photo opens its preview,
 * and the end of a list loads its next page.
 */
final class MyItemStoreListener implements AlarmStoreListener {
	final AlarmMyItemActivity activity;

	MyItemStoreListener(AlarmMyItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAlarmSoundDownload(AlarmSound sound) {
		activity.download(sound);
	}

	@Override
	public final void onAlarmSoundPurchase(AlarmSound sound) {
		activity.download(sound);
	}

	@Override
	public final void onAlarmSoundsEndReached() {
		// The flag is read on every call, so once the activity sets it, later scrolls to the end
		// send no request. Each list passes its own number to loadMore: 1 here, 0 for photos and 2
		// for sleep sounds.
		if (!activity.soundsEnded) {
			activity.loadMore(1);
		}
	}

	@Override
	public final void onPhotoSelected(ArrayList<AlarmPhoto> photos, int position) {
		// The preview gets the whole list and the tapped index, so it opens on that photo. With
		// requestCode 0 its result comes back to the activity's onActivityResult.
		Intent intent = new Intent(activity, AlarmPhotoPreviewActivity.class);
		intent.putParcelableArrayListExtra("photos", photos);
		intent.putExtra("index", position);
		intent.putExtra("check_enabled", false);
		intent.putExtra("mode", 2);
		activity.startActivityForResult(intent, 0);
	}

	@Override
	public final void onPhotosEndReached() {
		if (!activity.photosEnded) {
			activity.loadMore(0);
		}
	}

	@Override
	public final void onSleepSoundDownload(SleepSound sound) {
		activity.download(sound);
	}

	@Override
	public final void onSleepSoundPurchase(SleepSound sound) {
		activity.download(sound);
	}

	@Override
	public final void onSleepSoundsEndReached() {
		if (!activity.sleepSoundsEnded) {
			activity.loadMore(2);
		}
	}
}
