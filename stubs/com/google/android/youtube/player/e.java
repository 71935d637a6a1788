// Stand-in for the YouTube Android Player API (not served): the error dialog's button, which
// starts the given recovery intent.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class e implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final Intent intent;

	public e(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivityForResult(intent, 1);
	}
}
