/*
 * Closes the share screen when its close view is clicked, by finishing the activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class ShareSnsCloseListener implements android.view.View.OnClickListener {

	ShareSnsCloseListener(ShareSNSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

	final ShareSNSActivity activity;
}
