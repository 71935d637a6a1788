/*
 * Collects the email and password, refuses to continue while either is blank, and passes both to
 * MemberApi.loginForToken together with a callback that keeps them. The toolbar's home area and
 * the forgotten-password text get their own listeners, which receive this activity. showPwDialog
 * and hideProgress are package-visible so that those helpers can call back into the screen.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.privalia.honeyside.R;
import com.privalia.tara.api.MemberApi;

/**
 * Email log-in: the token from v3/auth/email, then the member's device fields, then the main
 * screen.
 */
public class MemberLoginActivity extends BaseToolbarActivity implements View.OnClickListener {

	/**
	 * Built in onCreate with the application context and this activity, and used only for the
	 * login request.
	 */
	MemberApi memberApi;
	EditText emailEdit;
	EditText passwordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_login);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		setTitle2(getString(R.string.login));
		toolbar.findViewById(R.id.layoutHome).setOnClickListener(new LoginBackClickListener(this));
		memberApi = new MemberApi(getApplicationContext(), this);
		emailEdit = (EditText) findViewById(R.id.edtLoginEmail);
		passwordEdit = (EditText) findViewById(R.id.edtLoginPassword);
		findViewById(R.id.button).setOnClickListener(this);
		findViewById(R.id.txtForgotPassword).setOnClickListener(new LoginPasswordResetClickListener(this));
	}

	@Override
	public void onClick(View view) {
		// The email is trimmed, so an email of only spaces counts as empty, while the password is
		// taken exactly as typed, spaces included.
		String email = emailEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		if (email.length() == 0 || password.length() == 0) {
			// The message names the email first: with both fields blank the email prompt shows,
			// and the password prompt appears only once an email is present.
			new AlertDialog.Builder(this).setMessage(email.length() == 0 ? R.string.write_email : R.string.write_password)
					.setPositiveButton(R.string.confirm, new DialogDismissListener(this)).show();
			return;
		}
		// The callback also receives the email and password, so they are still at hand after the
		// token arrives.
		memberApi.loginForToken("email", email, password, new LoginTokenCallback3(this, email, password));
	}

	/** Offers the password reset. */
	void showPwDialog() {
		// This button is the dialog's only content, and its own listener handles the reset; the
		// cancel button only dismisses the dialog.
		Button reset = new Button(this);
		reset.setText(R.string.reset_password);
		reset.setOnClickListener(new LoginResetPwClickListener(this));
		new AlertDialog.Builder(this).setView(reset).setNegativeButton(R.string.cancel, new DialogDismissListener(this)).show();
	}

	void hideProgress() {
		hideLoading();
	}
}
