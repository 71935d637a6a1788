/*
 * Edits an alarm on a copy made by a Parcel round trip, so leaving the screen without saving keeps
 * the caller's alarm unchanged. onCreate wires the hour, minute, AM/PM, weekday and repeat buttons
 * to listener classes that call back into this activity. Each change updates the copy, then
 * redraws through the refresh methods. The sound and photo buttons fetch the store lists through
 * callback objects, and picker results return through onActivityResult under request codes 1 and
 * 2. A gesture detector sees every touch before normal dispatch.
 */
package com.privalia.tara.alarmstore.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.api.AlarmStoreApi;
import com.privalia.tara.data.AlarmItemData;
import com.privalia.tara.ui.BaseActivity;

import java.util.ArrayList;

/**
 * Adds an alarm, or edits the one given as the "alarm" extra: time, days, repeat interval,
 * message, sounds and photos. The edit works on a copy; the original is replaced on save.
 */
public class AlarmSettingActivity extends BaseActivity {

	/**
	 * The buttons run from Sunday to Saturday. The button at position i is tagged i + 1, the same
	 * number that isDaySet takes.
	 */
	private static final int[] DAY_BUTTONS = {R.id.btn_repeat_sun, R.id.btn_repeat_mon, R.id.btn_repeat_tue,
			R.id.btn_repeat_wed, R.id.btn_repeat_thu, R.id.btn_repeat_fri, R.id.btn_repeat_sat};
	/**
	 * These buttons are in the same order as the intervals array in refreshRepeatInterval, and the
	 * two must stay aligned.
	 */
	private static final int[] REPEAT_BUTTONS = {R.id.btn_repeat_0, R.id.btn_repeat_5, R.id.btn_repeat_10, R.id.btn_repeat_15};

	/**
	 * This is null when a new alarm is being added, and that also hides the delete button.
	 */
	AlarmItemData originalAlarm;
	AlarmItemData alarm;
	EditText messageEdit;
	private TextView hourText;
	private TextView minuteText;
	private TextView amPmText;
	private AlarmStoreApi api;
	private GestureDetector gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_setting);
		originalAlarm = getIntent().getParcelableExtra("alarm");
		// Without an "alarm" extra, a new alarm is made. Otherwise a copy is edited, so the
		// caller's object is replaced only on save.
		alarm = originalAlarm == null ? new AlarmItemData(true, this) : copy(originalAlarm);
		api = new AlarmStoreApi(this, this, null);
		gestureDetector = new GestureDetector(this, new SettingGestureListener(this));

		hourText = (TextView) findViewById(R.id.textViewHour);
		minuteText = (TextView) findViewById(R.id.textViewMin);
		amPmText = (TextView) findViewById(R.id.textViewAmPm);
		messageEdit = (EditText) findViewById(R.id.editMessage);
		messageEdit.setText(alarm.getMessage());
		LongPressTouchListener touchListener = new LongPressTouchListener(this);
		for (int id : new int[] {R.id.btn_plus_hour, R.id.btn_minus_hour, R.id.btn_plus_min, R.id.btn_minus_min}) {
			findViewById(id).setOnTouchListener(touchListener);
		}
		amPmText.setOnClickListener(new ToggleClickListener(this));
		DayToggleClickListener dayListener = new DayToggleClickListener(this);
		for (int i = 0; i < DAY_BUTTONS.length; i++) {
			View day = findViewById(DAY_BUTTONS[i]);
			// Tags 1 to 7 let the single shared listener tell which day was tapped.
			day.setTag(Integer.valueOf(i + 1));
			day.setOnClickListener(dayListener);
		}
		RepeatClickListener repeatListener = new RepeatClickListener(this);
		for (int id : REPEAT_BUTTONS) {
			findViewById(id).setOnClickListener(repeatListener);
		}
		SettingButtonClickListener buttonListener = new SettingButtonClickListener(this);
		findViewById(R.id.btnSound).setOnClickListener(buttonListener);
		findViewById(R.id.btnPhoto).setOnClickListener(buttonListener);
		findViewById(R.id.btnPreview).setOnClickListener(new PreviewClickListener(this));
		findViewById(R.id.btnSave).setOnClickListener(new SaveClickListener(this));
		findViewById(R.id.btnClose).setOnClickListener(new SettingCloseListener(this));
		View deleteButton = findViewById(R.id.btnDelete);
		// Delete is offered only when an existing alarm is being edited.
		deleteButton.setVisibility(originalAlarm == null ? View.GONE : View.VISIBLE);
		deleteButton.setOnClickListener(buttonListener);

		refreshTime();
		refreshDaysOfWeek();
		refreshRepeatInterval();
	}

	private static AlarmItemData copy(AlarmItemData source) {
		Parcel parcel = Parcel.obtain();
		// Writing the alarm and reading it back gives an independent object with the same fields.
		// setDataPosition(0) rewinds the parcel before the read, and the parcel is recycled
		// afterwards.
		source.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		AlarmItemData copy = new AlarmItemData(parcel);
		parcel.recycle();
		return copy;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The detector sees each event before the views do. Its result is ignored, so normal
		// dispatch always goes on.
		gestureDetector.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	/** A tap outside the message closes the keyboard. */
	final void hideKeyboard() {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
	}

	/** Moves the time by twelve hours. */
	final void toggleAmPm() {
		// The time is in minutes since midnight. Adding 720 and wrapping at 1440 swaps AM and PM:
		// 23:10 is 1390, which becomes 2110 % 1440 = 670, or 11:10.
		alarm.setTime((alarm.getTime() + 12 * 60) % (24 * 60));
		refreshTime();
	}

	/** One step of a plus or minus button; hours and minutes each wrap around. */
	final void adjustTime(View view) {
		int hour = alarm.getHour();
		int minutes = alarm.getMinutes();
		int id = view.getId();
		if (id == R.id.btn_plus_hour) {
			hour = (hour + 1) % 24;
		} else if (id == R.id.btn_minus_hour) {
			// Adding 23 rather than subtracting 1 keeps the result non-negative, so hour 0 becomes
			// 23.
			hour = (hour + 23) % 24;
		} else if (id == R.id.btn_plus_min) {
			minutes = (minutes + 1) % 60;
		} else if (id == R.id.btn_minus_min) {
			// Minute 0 likewise becomes 59. Only the touched field changes, with no carry between
			// minutes and hours.
			minutes = (minutes + 59) % 60;
		}
		// Hours and minutes are joined back into minutes since midnight, so 7:05 gives 425.
		alarm.setTime(hour * 60 + minutes);
		refreshTime();
	}

	final void save() {
		// Saving runs SaveAlarmClickListener directly, with null as the clicked view.
		new SaveAlarmClickListener(this).onClick(null);
	}

	final void confirmDelete() {
		// The dialog cannot be cancelled, so it closes only through yes or no.
		new AlertDialog.Builder(this).setMessage(R.string.alarm_delete_confirm).setCancelable(false)
				.setPositiveButton(R.string.yes, new DeleteConfirmListener(this))
				.setNegativeButton(R.string.no, new CancelDialogListener(this)).create().show();
	}

	/** The sounds of the store, for the sound picker. */
	final void chooseSounds() {
		api.getAlarmSoundList(AlarmStoreActivity.memberParams(this), null, new SoundListCallback(this));
	}

	/** The photos of the store, for the photo picker. */
	final void choosePhotos() {
		api.getAlarmPhotoList(AlarmStoreActivity.memberParams(this), null, new PhotoListCallback2(this));
	}

	private void refreshTime() {
		// The display uses 12 hours, with hours 0 and 12 both shown as 12. So hour 13 shows "01"
		// with PM, and hour 0 shows "12" with AM.
		int hour = alarm.getHour() % 12;
		hourText.setText(String.format("%02d", hour == 0 ? 12 : hour));
		minuteText.setText(String.format("%02d", alarm.getMinutes()));
		amPmText.setText(alarm.getHour() < 12 ? "AM" : "PM");
	}

	final void refreshDaysOfWeek() {
		for (int i = 0; i < DAY_BUTTONS.length; i++) {
			findViewById(DAY_BUTTONS[i]).setSelected(alarm.getDaysOfWeek().isDaySet(i + 1));
		}
	}

	final void refreshRepeatInterval() {
		int[] intervals = {AlarmItemData.REPEAT_0, AlarmItemData.REPEAT_5, AlarmItemData.REPEAT_10, AlarmItemData.REPEAT_15};
		for (int i = 0; i < REPEAT_BUTTONS.length; i++) {
			findViewById(REPEAT_BUTTONS[i]).setSelected(alarm.getRepeatInterval() == intervals[i]);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picker that was cancelled or returned no data leaves the alarm as it was.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// Request 1 is the photo picker, which returns "photos", and request 2 is the sound
		// picker, which returns "sounds".
		if (requestCode == 1) {
			ArrayList<AlarmPhoto> photos = data.getParcelableArrayListExtra("photos");
			alarm.setPhotos(photos);
		} else if (requestCode == 2) {
			ArrayList<AlarmSound> sounds = data.getParcelableArrayListExtra("sounds");
			alarm.setSounds(sounds);
		}
	}
}
