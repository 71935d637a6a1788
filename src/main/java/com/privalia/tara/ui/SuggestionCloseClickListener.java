/*
 * Finishes the held SuggestionActivity on each click, whatever view was clicked, which closes that
 * screen.
 */
package com.privalia.tara.ui;

import android.view.View;

/**
 * Closes the suggestions screen from its toolbar.
 */
final class SuggestionCloseClickListener implements View.OnClickListener {
	final SuggestionActivity activity;

	SuggestionCloseClickListener(SuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
