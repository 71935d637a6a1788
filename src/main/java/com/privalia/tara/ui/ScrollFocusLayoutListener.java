/*
 * Scrolls the given ScrollView to its bottom on the next global layout pass, then unregisters
 * itself so that the jump happens only once.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * Keeps the writing screen scrolled to its bottom once the layout settles after the message box
 * takes focus; it runs once.
 */
final class ScrollFocusLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ScrollFocusClickListener owner;
	final ScrollView scrollView;

	ScrollFocusLayoutListener(ScrollFocusClickListener owner, ScrollView scrollView) {
		this.owner = owner;
		this.scrollView = scrollView;
	}

	@Override
	public void onGlobalLayout() {
		scrollView.fullScroll(View.FOCUS_DOWN);
		// Removing itself inside the callback is what makes it one-shot; left registered, every
		// later layout pass would pull the view back to the bottom.
		scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
