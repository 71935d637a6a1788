/*
 * Rings an alarm or previews it, driven by three timers. clockTimer ticks every second for the
 * clock. soundTimer schedules a SoundPlayTask for each sound in turn. snoozeTimer counts down each
 * second while the alarm is snoozed. soundIndex is shared between the play task and
 * onSoundCompleted. snooze cancels the sound chain, and restartAfterSnooze starts it again from
 * the first sound. For a real alarm, snooze and stop update the alarm manager and a screen-off
 * receiver is registered. onDestroy cancels every timer, releases the player and unregisters the
 * receiver.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.AlarmItemData;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.ui.BaseActivity;

import java.util.Timer;

/**
 * The ringing alarm, or its preview from the alarm settings: a clock, the alarm's message and its
 * sounds played one after another until the user snoozes or stops it.
 */
public class AlarmPreviewActivity extends BaseActivity {

	AlarmItemData alarm;
	boolean isPreview;
	TextView hourText;
	TextView minuteText;
	TextView snoozeText;
	/**
	 * One player serves every sound, and it is released only in onDestroy.
	 */
	final MediaPlayer mediaPlayer = new MediaPlayer();
	int soundIndex;
	Timer snoozeTimer;
	private Timer clockTimer;
	private Timer soundTimer;
	private ScreenOffReceiver screenOffReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_preview);
		alarm = getIntent().getParcelableExtra("alarm");
		// A missing extra counts as a preview, so the alarm manager is left untouched.
		isPreview = getIntent().getBooleanExtra("is_preview", true);
		hourText = (TextView) findViewById(R.id.txtHour);
		minuteText = (TextView) findViewById(R.id.txtMinute);
		snoozeText = (TextView) findViewById(R.id.txtSnooze);
		((TextView) findViewById(R.id.txtMessage)).setText(alarm.getMessage());
		findViewById(R.id.btnSnooze).setOnClickListener(new SnoozeClickListener(this));
		findViewById(R.id.btnStop).setOnClickListener(new StopAlarmClickListener(this));

		clockTimer = new Timer();
		// The first tick runs at once, so the clock is filled in before the first second passes.
		clockTimer.schedule(new ClockUpdateTask(this), 0L, 1000L);
		if (!isPreview) {
			// The receiver is registered only for a real alarm, which is why onDestroy unregisters
			// it only when it is non-null.
			screenOffReceiver = new ScreenOffReceiver(this, (byte) 0);
			registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
		}
		playSounds();
		// A snoozed alarm reopened counts down to its snooze time and rings at its end.
		if (alarm.getNextSoonzeFireDate() > 0L) {
			snoozeTimer = new Timer();
			snoozeTimer.schedule(new SnoozeCountdownTask(this), 0L, 1000L);
		}
	}

	/** Plays the alarm's sounds from the first one. */
	final void playSounds() {
		soundIndex = 0;
		// With no sounds, no timer is created and the screen stays silent.
		if (alarm.getSounds() != null && !alarm.getSounds().isEmpty()) {
			soundTimer = new Timer();
			soundTimer.schedule(new SoundPlayTask(this), 0L);
		}
	}

	/** Called when a sound ends: the next one plays. */
	final void onSoundCompleted() {
		// The chain stops when the screen is closing or when soundIndex has reached the number of
		// sounds. rewindSounds sets the index back to 0 so the chain goes on from the first sound.
		if (!isFinishing() && soundIndex < alarm.getSounds().size()) {
			soundTimer = new Timer();
			soundTimer.schedule(new SoundPlayTask(this), 0L);
		}
	}

	static void cancelSoundTimer(AlarmPreviewActivity activity) {
		// The timer is nulled after it is cancelled, so a second call, such as snooze followed by
		// onDestroy, does nothing.
		if (activity.soundTimer != null) {
			activity.soundTimer.cancel();
			activity.soundTimer = null;
		}
	}

	/** Once the last sound has started, the next completion starts again from the first. */
	static void rewindSounds(AlarmPreviewActivity activity) {
		activity.soundIndex = 0;
	}

	/** Stops the sounds and counts down to the next ring. */
	final void snooze() {
		cancelSoundTimer(this);
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		// The next snooze time that the alarm computes becomes its pending snooze date, and the
		// countdown below runs toward it.
		alarm.setNextSoonzeFireDate(alarm.getNextSnoozeFireTime());
		if (!isPreview) {
			AppContext.getHolicAlarmManager().updateAlarm(alarm, this);
		}
		snoozeTimer = new Timer();
		snoozeTimer.schedule(new SnoozeCountdownTask(this), 0L, 1000L);
	}

	static void restartAfterSnooze(AlarmPreviewActivity activity) {
		activity.snoozeTimer = null;
		// -1 means no snooze is pending, which matches the greater-than-zero check in onCreate.
		activity.alarm.setNextSoonzeFireDate(-1L);
		activity.playSounds();
	}

	/** Ends the alarm: a real one is reset for its next day, then the screen closes. */
	final void stop() {
		if (!isPreview) {
			AppContext.getHolicAlarmManager().resetAlarm(alarm, this);
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		// onCreate always creates clockTimer, so it is cancelled here without a null check.
		clockTimer.cancel();
		cancelSoundTimer(this);
		if (snoozeTimer != null) {
			snoozeTimer.cancel();
		}
		mediaPlayer.release();
		if (screenOffReceiver != null) {
			unregisterReceiver(screenOffReceiver);
		}
		super.onDestroy();
	}
}
