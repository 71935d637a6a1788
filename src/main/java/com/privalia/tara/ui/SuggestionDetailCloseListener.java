/*
 * Finishes the held SuggestionDetailActivity whenever clicked; the view passed in is ignored, so
 * every view it listens on closes that screen.
 */
package com.privalia.tara.ui;

import android.view.View;

/**
 * Closes the suggestion detail from its toolbar.
 */
final class SuggestionDetailCloseListener implements View.OnClickListener {
	final SuggestionDetailActivity activity;

	SuggestionDetailCloseListener(SuggestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
