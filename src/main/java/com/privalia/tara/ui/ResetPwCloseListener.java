/*
 * Ends the password reset screen when the toolbar's home area is tapped, by finishing the activity
 * it was given.
 */
package com.privalia.tara.ui;

import android.view.View;

/**
 * Closes the password reset from the toolbar's home button.
 */
final class ResetPwCloseListener implements View.OnClickListener {
	final MemberResetPwActivity activity;

	ResetPwCloseListener(MemberResetPwActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
