/*
 * Join step that collects a name and birth date after the email and password were entered.
 * Touching a date field hides the keyboard and opens a BirthdayPickerDialog instead. submitForm
 * checks the fields and forwards the email, password, name and birth parts to FanSettingActivity
 * in fan mode or to MemberJoinProfileActivity otherwise. Only MemberJoinProfileActivity also gets
 * memberSeq, which comes back from a request with code 5.
 */
package com.privalia.tara.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.util.BirthdayPickerDialog;

/**
 * 회원가입 - 자신의 기본 정보를 입력한다
 *
 */
public class MemberJoinBirthActivity extends BaseToolbarActivity implements View.OnTouchListener {

	private EditText nameEdit;
	/**
	 * Package-private, unlike nameEdit, so classes in this package that are built with the
	 * activity can reach them.
	 */
	EditText yearEdit, monthEdit, dayEdit;
	private BirthdayPickerDialog loadingDialog;
	private String email;
	private String password;
	private String name;
	private String birthYear;
	String birthMonth;
	String birthDay;

	/**
	 * Stays -1 until a result for request code 5 returns OK with data.
	 */
	private long memberSeq = -1;

	private InputMethodManager inputMethodManager;
	private Button nextButton;

	final void submitForm() {

		// All four values are copied into fields before validation and are passed on as the exact
		// strings shown, with no numeric check.
		name = nameEdit.getText().toString();
		birthYear = yearEdit.getText().toString();
		birthMonth = monthEdit.getText().toString();
		birthDay = dayEdit.getText().toString();

		// 이름이 입력되었는지 체크한다.
		if (name == null || name.equals("")) {
			showAlert(getResources().getString(R.string.please_write_name));
			return;
		}

		// 생년월일이 입력되었는지 체크한다.
		if (name == null || name.equals("") || 
			birthYear == null || birthYear.equals("") || 
			birthMonth == null || birthMonth.equals("") || 
			birthDay == null || birthDay.equals("") ) {
			// Reached only once the name has passed, so this alert means the year, month or day is
			// empty.
			showAlert(getResources().getString(R.string.please_write_birth));
			return;
		}

		if (AppConfig.fanMode) {
			Intent intent = new Intent(this, FanSettingActivity.class);
			// Marks that the fan setting screen is entered from the email join path.
			intent.putExtra("fan_setting_input_type", "fan_setting_join_to_email");
			intent.putExtra("email", this.email);
			intent.putExtra("passwd", this.password);
			intent.putExtra("name", this.name);
			intent.putExtra("birth_year", this.birthYear);
			intent.putExtra("birth_month", this.birthMonth);
			intent.putExtra("birth_day", this.birthDay);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, MemberJoinProfileActivity.class);
			intent.putExtra("email", email);
			intent.putExtra("passwd", password);
			intent.putExtra("name", name);
			intent.putExtra("birth_year", birthYear);
			intent.putExtra("birth_month", birthMonth);
			intent.putExtra("birth_day", birthDay);
			// memberSeq is forwarded only on this path.
			intent.putExtra("member_seq", memberSeq);
			startActivity(intent);
		}
	}

	/**
	 * 넘어온 텍스트를 출력하는 AlertDialog 출력해 줍니다.
	 */
	private void showAlert(String txt) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				MemberJoinBirthActivity.this);
		builder.setMessage(txt)
				.setPositiveButton(this.getString(R.string.confirm),
						new BirthDismissListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 5 is handled; a missing member_seq extra yields -1.
		if (requestCode == 5) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null)
					memberSeq = data.getLongExtra("member_seq", -1);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_join_birth_form);

		toolbar = (Toolbar)findViewById(R.id.toolbar);
		setupActionBar();
		
		if(toolbar != null) {
			
			((TextView) toolbar.findViewById(R.id.txtTitle)).setText(getString(R.string.write_profile));
			
			((RelativeLayout) toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new BirthCloseListener(this));
			
		}
		
		Intent intent = getIntent();
		this.email = intent.getStringExtra("email");
		this.password = intent.getStringExtra("passwd");

		this.nameEdit = (EditText) findViewById(R.id.edt_join_name);
		this.yearEdit = (EditText) findViewById(R.id.edt_join_year);
		this.monthEdit = (EditText) findViewById(R.id.edt_join_month);
		this.dayEdit = (EditText) findViewById(R.id.edt_join_day);
		this.nextButton = (Button) findViewById(R.id.button);
		this.nextButton.setText(this.getString(R.string.confirm));

		nextButton.setOnClickListener(new BirthPickListener(this));

		this.yearEdit.setOnTouchListener(this);
		this.monthEdit.setOnTouchListener(this);
		this.dayEdit.setOnTouchListener(this);

		inputMethodManager = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);

		// One dialog is created and reused for every touch.
		this.loadingDialog = new BirthdayPickerDialog(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionbar_menu_next, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// btn_next submits the form and the home item closes the screen.
		if (item.getItemId() == R.id.btn_next) {
			submitForm();
		} else if (item.getItemId() == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN opens the picker; returning true consumes every event, so the field's
		// own touch handling does not run.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			inputMethodManager.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
			// The listener is set again on each touch, just before show.
			this.loadingDialog.listener = new BirthDatePickCallback(this);
			this.loadingDialog.show();
		}
		return true;
	}

}
