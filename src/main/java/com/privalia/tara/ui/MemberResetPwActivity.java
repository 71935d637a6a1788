/*
 * Shows one email field and a submit button. The submit and toolbar-close listeners are given this
 * activity and reach back into its fields, which is why email, emailEdit and memberApi are
 * package-visible rather than private.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.privalia.honeyside.R;
import com.privalia.tara.api.HostMemberApi;

/**
 * Asks the server to send a new password to the member's email (member/passwd_reset).
 */
public class MemberResetPwActivity extends BaseToolbarActivity {

	String email;
	EditText emailEdit;
	HostMemberApi memberApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_reset_pw);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		setTitle2(getString(R.string.reset_password));
		toolbar.findViewById(R.id.layoutHome).setOnClickListener(new ResetPwCloseListener(this));
		// Both constructor arguments are this activity.
		memberApi = new HostMemberApi(this, this);
		emailEdit = (EditText) findViewById(R.id.edtResetEmail);
		findViewById(R.id.button).setOnClickListener(new ResetPwSubmitClickListener(this));
	}
}
