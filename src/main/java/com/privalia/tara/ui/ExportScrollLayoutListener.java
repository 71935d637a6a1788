/*
 * Created by ExportFocusClickListener, and reaches the writing screen's scroll view through it.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps the writing screen scrolled to its bottom once the layout settles after the message box
 * takes focus; it runs once.
 */
final class ExportScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ExportFocusClickListener owner;

	ExportScrollLayoutListener(ExportFocusClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onGlobalLayout() {
		owner.activity.scrollView.fullScroll(View.FOCUS_DOWN);
		// Removed on its first call, so later layouts, such as those caused by typing, do not pull
		// the view down again.
		owner.activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
