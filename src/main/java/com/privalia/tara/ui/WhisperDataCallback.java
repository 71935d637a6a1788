/*
 * Callback shared by both whisper fetches: it stores the result in the activity's whisperData,
 * then calls onDataLoaded.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.WhisperDetailData;

/**
 * Keeps the loaded whisper on its detail screen and lets the screen bind it.
 */
final class WhisperDataCallback implements Callback<WhisperDetailData> {
	final WhisperDetailActivity activity;

	WhisperDataCallback(WhisperDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(WhisperDetailData data) {
		// Set first, so whisperData is already in place when onDataLoaded runs.
		activity.whisperData = data;
		activity.onDataLoaded();
	}
}
