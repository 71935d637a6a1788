/*
 * Runs the sleep screen for one SleepItemData. onCreate starts a clock ticking every second, an
 * optional photo slideshow, a one-shot sound task and the delayed fade, and registers a receiver
 * for ringing alarms. Timer tasks and listeners call back into the package-private fields and
 * methods. Timers are therefore cancelled and set to null only through the cancel methods, and the
 * sound chain stops once fadeTimer is null. onDestroy cancels every timer, releases the player and
 * unregisters the receiver.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.api.AlarmStoreApi;
import com.privalia.tara.data.AlarmItemData;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.SleepItemData;
import com.privalia.tara.ui.BaseActivity;

import java.util.Timer;

/**
 * Sleep mode for the "sleep" extra: a clock over its photos shown in turn, its sounds played one
 * after another, tomorrow's weather and the next alarm. Once its time has passed, sound and screen
 * fade out together. A swipe sets the screen's brightness.
 */
public class SleepActivity extends BaseActivity {

	/** Milliseconds between two photos of the slides, and between two steps of the fade. */
	private static final long SLIDE_PERIOD = 8000L;
	private static final long FADE_PERIOD = 100L;

	/**
	 * Read from the "sleep" extra. onCreate dereferences it without a check, so the extra must be
	 * present.
	 */
	SleepItemData sleepItem;
	/**
	 * Null when no alarm is enabled. The next-alarm text and the setting button are then hidden.
	 */
	AlarmItemData nextAlarm;
	TextView hourText;
	TextView minuteText;
	ImageView backgroundImage;
	/**
	 * Released in onDestroy only after every timer that could still reach it has been cancelled.
	 */
	final MediaPlayer mediaPlayer = new MediaPlayer();
	/** The sound that plays next. */
	int retryCount;
	int photoIndex;
	int brightness = 255;
	/**
	 * Starts at 1, full brightness. applyBrightness hands it to the window.
	 */
	float brightnessRatio = 1.0f;
	float volumeRatio = 1.0f;
	Timer retryTimer;
	private Timer clockTimer;
	private Timer slideTimer;
	private Timer fadeTimer;
	private TextView summaryText;
	private GestureDetector gestureDetector;
	private FinishReceiver finishReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These flags wake the screen and stop it from timing out, so the clock stays visible
		// through the night.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.alarm_sleep);
		sleepItem = getIntent().getParcelableExtra("sleep");
		nextAlarm = AppContext.getHolicAlarmManager().nextEnabledAlarm();
		hourText = (TextView) findViewById(R.id.textViewHour);
		minuteText = (TextView) findViewById(R.id.textViewMin);
		backgroundImage = (ImageView) findViewById(R.id.imageViewBackground);
		summaryText = (TextView) findViewById(R.id.textViewSummary);
		TextView nextAlarmText = (TextView) findViewById(R.id.textViewNextAlarm);
		View settingButton = findViewById(R.id.btnSetting);
		if (nextAlarm == null) {
			nextAlarmText.setVisibility(View.GONE);
			settingButton.setVisibility(View.GONE);
		} else {
			nextAlarmText.setText(nextAlarm.getSleepDisplay(this));
			settingButton.setOnClickListener(new SleepSettingClickListener(this));
		}
		findViewById(R.id.btnCancel).setOnClickListener(new SleepCancelClickListener(this));
		findViewById(R.id.btnOk).setOnClickListener(new SleepOkClickListener(this));
		gestureDetector = new GestureDetector(this, new VolumeGestureListener(this));

		new AlarmStoreApi(this, this, null).getTomorrowWeather(this, AlarmStoreActivity.memberParams(this), new SleepCallback(this));
		clockTimer = new Timer();
		// A delay of 0 draws the time at once, then again every 1000 ms.
		clockTimer.schedule(new ClockTimerTask(this), 0L, 1000L);
		// With a null or empty list, the layout's own background stays. Otherwise the first photo
		// shows at once, and the slideshow starts only when there is a second photo, first
		// switching after 8 s.
		if (sleepItem.getPhotos() != null && !sleepItem.getPhotos().isEmpty()) {
			backgroundImage.setImageBitmap(sleepItem.getPhotos().get(0).realBitmap(this));
			if (sleepItem.getPhotos().size() > 1) {
				slideTimer = new Timer();
				slideTimer.schedule(new PhotoSlideTask(this), SLIDE_PERIOD, SLIDE_PERIOD);
			}
		}
		// With no sounds, retryTimer stays null, which the cancel method tolerates.
		if (sleepItem.getSounds() != null && !sleepItem.getSounds().isEmpty()) {
			retryTimer = new Timer();
			retryTimer.schedule(new SoundPlayTask2(this), 0L);
		}
		fadeTimer = new Timer();
		// Timer.schedule takes this value as a delay, not a clock time, and then repeats every 100
		// ms. For example, 1800000 starts the fade 30 minutes after the screen opens.
		fadeTimer.schedule(new FadeOutTask(this), sleepItem.getTimeInMillis(), FADE_PERIOD);
		// An alarm that rings closes sleep mode, its sound with it.
		finishReceiver = new FinishReceiver(this);
		registerReceiver(finishReceiver, new IntentFilter("com.privalia.ALARM_RINGING"));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Every touch reaches the gesture detector first, but its result is ignored and the event
		// still goes to the views, so the buttons keep working during a swipe.
		gestureDetector.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	/** A sound ended: the next one plays unless the fade has ended the sleep. */
	final void onSoundCompleted() {
		// isFinishing also ends the chain while the screen is closing, before onDestroy has
		// cancelled the timers.
		if (!isFinishing() && fadeTimer != null) {
			retryTimer = new Timer();
			retryTimer.schedule(new SoundPlayTask2(this), 0L);
		}
	}

	/** The last sound has started: the next one is the first again. */
	final void stopSoundLoop() {
		retryCount = 0;
	}

	final void cancelRetryTimer() {
		// Timer.cancel drops tasks that have not run yet. Setting the field to null makes a second
		// call, such as the one in onDestroy, harmless.
		if (retryTimer != null) {
			retryTimer.cancel();
			retryTimer = null;
		}
	}

	final void cancelSlideshow() {
		if (slideTimer != null) {
			slideTimer.cancel();
			slideTimer = null;
		}
	}

	final void cancelFadeTimer() {
		if (fadeTimer != null) {
			fadeTimer.cancel();
			fadeTimer = null;
		}
	}

	final void applyBrightness() {
		applyVolume(brightnessRatio);
	}

	/** The fade dims the screen as it lowers the sound: the ratio is the screen's brightness. */
	final void applyVolume(float ratio) {
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		// Window brightness runs from 0 to 1. The 0.01 floor keeps a ratio at or below zero from
		// turning the screen fully dark: 0.004 becomes 0.01, while 0.6 stays 0.6.
		attributes.screenBrightness = Math.max(ratio, 0.01f);
		getWindow().setAttributes(attributes);
	}

	final void updateSummary(String summary) {
		summaryText.setText(summary);
	}

	@Override
	protected void onDestroy() {
		// clockTimer is always set in onCreate, so it needs no null check; the other timers may
		// never have started.
		clockTimer.cancel();
		cancelSlideshow();
		cancelFadeTimer();
		cancelRetryTimer();
		mediaPlayer.release();
		// Pairs with registerReceiver in onCreate. Leaving it out would leak the receiver past the
		// activity.
		unregisterReceiver(finishReceiver);
		super.onDestroy();
	}
}
