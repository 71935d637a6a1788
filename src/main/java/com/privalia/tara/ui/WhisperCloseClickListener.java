/*
 * A click handler that finishes the held WhisperActivity.
 */
package com.privalia.tara.ui;

import android.view.View;

/**
 * Closes the whisper screen from its toolbar.
 */
final class WhisperCloseClickListener implements View.OnClickListener {
	final WhisperActivity activity;

	WhisperCloseClickListener(WhisperActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
