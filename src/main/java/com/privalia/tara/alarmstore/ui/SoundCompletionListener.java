/*
 * When a preview clip finishes on the adapter's player, clears playingSound and redraws so that
 * row's button returns to the play icon.
 */
package com.privalia.tara.alarmstore.ui;

import android.media.MediaPlayer;

final class SoundCompletionListener implements MediaPlayer.OnCompletionListener
{

	final AlarmSoundAdapter adapter;

	SoundCompletionListener(AlarmSoundAdapter alarmsoundadapter)
	{
		adapter = alarmsoundadapter;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaplayer)
	{
		adapter.playingSound = null;
		adapter.notifyDataSetChanged();
	}
}
