/*
 * Holds the SlideMainActivity and forwards every click to its openMenu, whichever view was
 * clicked.
 */
package com.privalia.tara.ui;

import android.view.View;

/**
 * Opens the main screen's side menu from the toolbar's home button.
 */
final class MenuOpenClickListener implements View.OnClickListener {
	final SlideMainActivity activity;

	MenuOpenClickListener(SlideMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.openMenu();
	}
}
