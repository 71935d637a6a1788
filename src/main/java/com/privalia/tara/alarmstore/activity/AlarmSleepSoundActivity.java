/*
 * Shows the shared picker layout with the grid hidden and the list shown, and keeps the selection
 * in SleepSoundAdapter. A tapped sound goes to downloadSound: a bought one opens the download
 * screen, and one not yet bought is purchased with a callback that holds it. Scrolling asks for
 * further pages through loadMoreSounds, and markSoundsEnded records that the list has no more.
 * finish hands back the adapter's checkedSounds and stops any playback.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.alarmstore.ui.SleepSoundAdapter;
import com.privalia.tara.api.AlarmStoreApi;
import com.privalia.tara.ui.BaseActivity;

import java.util.ArrayList;

/**
 * Picks the sleep sounds from the "sounds" extra, with the "checked_sounds" selected, as
 * AlarmSoundActivity picks alarm sounds. Closing hands the selection back as "sounds".
 */
public class AlarmSleepSoundActivity extends BaseActivity {

	ArrayList<SleepSound> sounds;
	SleepSoundAdapter adapter;
	boolean loading;
	boolean noMoreItems;
	AlarmStoreApi api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_picker);
		sounds = getIntent().getParcelableArrayListExtra("sounds");
		ArrayList<SleepSound> checked = getIntent().getParcelableArrayListExtra("checked_sounds");
		// Here the API gets a loading callback as its third argument.
		api = new AlarmStoreApi(this, this, new LoadingStateCallback(this));
		adapter = new SleepSoundAdapter(this, sounds, checked == null ? new ArrayList<SleepSound>() : checked, true);
		findViewById(R.id.gridview).setVisibility(View.GONE);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new SleepSoundItemClickListener(this));
		list.setOnScrollListener(new SleepSoundScrollListener(this));
		findViewById(R.id.btnClose).setOnClickListener(new SleepSoundCloseListener(this));
	}

	/** A bought sound goes to the download screen; one not bought is bought first. */
	static void downloadSound(AlarmSleepSoundActivity activity, SleepSound sound) {
		if (sound.isPurchased()) {
			// The download screen takes a list, so the single sound is wrapped in a one-item list
			// under "sleep_sounds".
			ArrayList<SleepSound> list = new ArrayList<SleepSound>();
			list.add(sound);
			activity.startActivity(new Intent(activity, HolicContentDownloadActivity.class).putParcelableArrayListExtra("sleep_sounds", list));
		} else {
			activity.api.purchaseSleepSound(sound.getSleepSoundSeq(), AlarmStoreActivity.memberParams(activity),
					new SleepSoundPurchaseCallback(activity, sound));
		}
	}

	/** The built-in sound heads the list, so the server's offset is one less. */
	static void loadMoreSounds(AlarmSleepSoundActivity activity) {
		// For example, 11 sounds held means 10 came from the server, so the request asks for
		// offset 10.
		activity.api.getSleepSoundList(AlarmStoreActivity.pageParams(activity, activity.sounds.size() - 1), null,
				new SleepSoundListCallback(activity));
	}

	static void markSoundsEnded(AlarmSleepSoundActivity activity) {
		activity.noMoreItems = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list redraws on every return, for example from the download screen.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void finish() {
		// The result is set before playback stops and the screen finishes.
		setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("sounds", adapter.checkedSounds));
		adapter.stopPlaying();
		super.finish();
	}
}
