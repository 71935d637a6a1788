package com.privalia.tara.ui;

import android.view.View;

/**
 * Closes the audio whisper detail from its toolbar.
 */
final class AudioCloseClickListener implements android.view.View.OnClickListener {
    final WhisperDetailAudioActivity activity;

    AudioCloseClickListener(WhisperDetailAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
