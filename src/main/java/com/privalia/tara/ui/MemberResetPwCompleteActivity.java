/*
 * Shows a fixed confirmation screen whose message is formatted with the "email" intent extra, and
 * closes through a single button listener.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.privalia.honeyside.R;

/**
 * Tells the member that a new password went to the email.
 */
public class MemberResetPwCompleteActivity extends BaseToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_reset_pw_complete);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		setTitle2(getString(R.string.reset_password));
		((TextView) findViewById(R.id.txtResetEmail)).setText(getString(R.string.reset_password_sent, getIntent().getStringExtra("email")));
		findViewById(R.id.button).setOnClickListener(new ResetPwCompleteCloseListener(this));
	}
}
