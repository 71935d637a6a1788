/*
 * On click, moves input focus to the message editor. The image pager stops taking touch focus, and
 * focusing is deferred 100 ms through ExportFocusRunnable. The scroll view then jumps to its
 * bottom, and ExportScrollLayoutListener is attached for later layouts.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.view.ViewTreeObserver;

final class ExportFocusClickListener implements View.OnClickListener {

	final CommunityExportMessageActivity activity;

	ExportFocusClickListener(CommunityExportMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.imagePager.setFocusableInTouchMode(false);
		activity.messageEdit.postDelayed(new ExportFocusRunnable(ExportFocusClickListener.this), 100);
		activity.scrollView.fullScroll(View.FOCUS_DOWN);
		ViewTreeObserver obs = activity.scrollView.getViewTreeObserver();
		if (obs != null) {
			obs.addOnGlobalLayoutListener(new ExportScrollLayoutListener(ExportFocusClickListener.this));
		}
	}
}
