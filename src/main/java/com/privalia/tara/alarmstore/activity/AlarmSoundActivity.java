/*
 * Shows the shared picker layout with the grid hidden and the list shown, and keeps the selection
 * in AlarmSoundAdapter. A tapped sound goes to downloadSound: a bought one opens the download
 * screen, and one not yet bought is purchased with a callback that holds it. loadMoreSounds asks
 * for the next page, and markSoundsEnded records that the list has no more. finish hands back
 * selectedSounds and stops playback.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.ui.AlarmSoundAdapter;
import com.privalia.tara.api.AlarmStoreApi;
import com.privalia.tara.ui.BaseActivity;

import java.util.ArrayList;

/**
 * Picks the sounds of an alarm from the "sounds" extra, with the "checked_sounds" selected. A bought
 * sound not yet on the device is downloaded, one not bought is bought with candies first. Closing
 * hands the selection back as "sounds".
 */
public class AlarmSoundActivity extends BaseActivity {

	ArrayList<AlarmSound> sounds;
	AlarmSoundAdapter soundAdapter;
	boolean loading;
	boolean soundsEnded;
	AlarmStoreApi api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_picker);
		sounds = getIntent().getParcelableArrayListExtra("sounds");
		ArrayList<AlarmSound> checked = getIntent().getParcelableArrayListExtra("checked_sounds");
		// AlarmSoundLoadingListener is handed to the API as its third argument.
		api = new AlarmStoreApi(this, this, new AlarmSoundLoadingListener(this));
		soundAdapter = new AlarmSoundAdapter(this, sounds, checked == null ? new ArrayList<AlarmSound>() : checked, true);
		findViewById(R.id.gridview).setVisibility(View.GONE);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(soundAdapter);
		list.setOnItemClickListener(new AlarmSoundItemClickListener(this));
		list.setOnScrollListener(new AlarmSoundScrollListener(this));
		findViewById(R.id.btnClose).setOnClickListener(new SoundCloseListener(this));
	}

	/** A bought sound goes to the download screen; one not bought is bought first. */
	static void downloadSound(AlarmSoundActivity activity, AlarmSound sound) {
		if (sound.isPurchased()) {
			ArrayList<AlarmSound> list = new ArrayList<AlarmSound>();
			list.add(sound);
			// The single sound goes to the download screen as a one-item list under "sounds".
			activity.startActivity(new Intent(activity, HolicContentDownloadActivity.class).putParcelableArrayListExtra("sounds", list));
		} else {
			activity.api.purchaseAlarmSound(sound.getAlarmSoundSeq(), AlarmStoreActivity.memberParams(activity),
					new AlarmSoundPurchaseCallback(activity, sound));
		}
	}

	static void loadMoreSounds(AlarmSoundActivity activity) {
		// All the preset alarm sounds head the list, so their whole count is subtracted. With 4
		// presets and 14 sounds held, the request asks for offset 10.
		activity.api.getAlarmSoundList(AlarmStoreActivity.pageParams(activity, activity.sounds.size() - AlarmSound.preAlarmSounds(activity).size()), null,
				new AlarmSoundListCallback(activity));
	}

	static void markSoundsEnded(AlarmSoundActivity activity) {
		activity.soundsEnded = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list redraws on every return, so changes made elsewhere show.
		soundAdapter.notifyDataSetChanged();
	}

	@Override
	public void finish() {
		// The caller receives the adapter's selectedSounds under "sounds".
		setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("sounds", soundAdapter.selectedSounds));
		soundAdapter.stopPlaying();
		super.finish();
	}
}
