/*
 * Sets up the email step's toolbar, API and inputs. submitForm keeps the trimmed email and the
 * untrimmed password in fields, where EmailCheckCallback can read them from this activity, and
 * sends the email to checkEmailAvailable only when both fields are non-empty.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.privalia.honeyside.R;
import com.privalia.tara.api.HostMemberApi;

/**
 * The join's email step: email and password, the email checked with the server
 * (member/email_check) before the birth date step.
 */
public class MemberJoinEmailActivity extends BaseToolbarActivity {

	String email;
	String password;
	EditText emailEdit;
	EditText passwordEdit;
	HostMemberApi joinApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_join_email);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		setTitle2(getString(R.string.write_email));
		toolbar.findViewById(R.id.layoutHome).setOnClickListener(new EmailCloseListener(this));
		joinApi = new HostMemberApi(this, this);
		emailEdit = (EditText) findViewById(R.id.edtJoinEmail);
		passwordEdit = (EditText) findViewById(R.id.edtJoinPassword);
		findViewById(R.id.button).setOnClickListener(new EmailNextListener(this));
	}

	/** Alerts on an empty email or password, else asks the server whether the email is free. */
	void submitForm() {
		// The email is trimmed, but the password is kept exactly as typed, spaces included.
		email = emailEdit.getText().toString().trim();
		password = passwordEdit.getText().toString();
		if (email.length() == 0 || password.length() == 0) {
			// The alert names the first missing field, so an empty email shows write_email even
			// when the password is empty too.
			new AlertDialog.Builder(this).setMessage(email.length() == 0 ? R.string.write_email : R.string.write_password)
					.setPositiveButton(R.string.confirm, new EmailDismissListener(this)).show();
			return;
		}
		joinApi.checkEmailAvailable(email, new EmailCheckCallback(this));
	}
}
