/*
 * Click handler that asks CommunityExportMessageActivity to show its cancel dialog; it holds no
 * other state.
 */
package com.privalia.tara.ui;

import android.view.View;

final class ExportMessageButtonListener implements View.OnClickListener {
	final CommunityExportMessageActivity activity;

	ExportMessageButtonListener(CommunityExportMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showCancelDialog();
	}
}
