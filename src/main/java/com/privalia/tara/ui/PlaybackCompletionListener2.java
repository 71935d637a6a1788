/*
 * Reaches the BaseDetailActivity through the runnable that prepared the player, and resets that
 * activity's audio controls when playback ends.
 */
package com.privalia.tara.ui;

import android.media.MediaPlayer;

/**
 * At the end of the item's sound the bar shows it whole and the button offers play again.
 */
final class PlaybackCompletionListener2 implements MediaPlayer.OnCompletionListener {
	final AudioPrepareRunnable runnable;

	PlaybackCompletionListener2(AudioPrepareRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onCompletion(MediaPlayer player) {
		BaseDetailActivity activity = runnable.activity;
		activity.audioProgress.setProgress(activity.audioProgress.getMax());
		activity.audioButton.setImageResource(activity.playIconRes);
		// Clearing the flag keeps the activity's playing state in step with the player, which has
		// now stopped.
		activity.audioPlaying = false;
	}
}
