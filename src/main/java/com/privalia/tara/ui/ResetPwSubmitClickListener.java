/*
 * Submits a password reset. An empty email shows a dialog asking for one, closed by its confirm
 * button. Otherwise the request goes to memberApi, and ResetPwCallback handles success.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.view.View;

import com.privalia.honeyside.R;

final class ResetPwSubmitClickListener implements View.OnClickListener {
    final MemberResetPwActivity activity;

    ResetPwSubmitClickListener(MemberResetPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Stored on the activity so ResetPwCallback can pass it on. It is not trimmed, so an email
        // of only spaces counts as entered.
        activity.email = activity.emailEdit.getText().toString();
        if(activity.email.length()<=0)
        {
        	String message = activity.getResources().getString(R.string.write_email);
			final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
			dialog.setMessage(message);
			dialog.setPositiveButton(activity.getString(R.string.confirm), new DialogDismissListener(activity));
			AlertDialog d = dialog.create();
			d.show();
        }
        else
        activity.memberApi.requestPasswordReset(activity.email, new ResetPwCallback(this));
    }
}
