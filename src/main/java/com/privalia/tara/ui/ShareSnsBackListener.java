/*
 * Closes the share screen when its back view is clicked, by finishing the activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class ShareSnsBackListener implements android.view.View.OnClickListener {

	ShareSnsBackListener(ShareSNSActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void onClick(View v) {
		activity.finish();
	}

	final ShareSNSActivity activity;
}
