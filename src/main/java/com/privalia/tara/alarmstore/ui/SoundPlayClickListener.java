/*
 * Toggles a preview for the row's sound. Tapping the playing sound stops it. Tapping any other
 * sound resets the shared player, lets the sound prepare it, starts it, and redraws so that row
 * shows stop.
 */
package com.privalia.tara.alarmstore.ui;

import android.view.View;

import com.privalia.tara.alarmstore.model.AlarmSound;

final class SoundPlayClickListener implements View.OnClickListener
{
	final AlarmSoundAdapter adapter;

	SoundPlayClickListener(AlarmSoundAdapter alarmsoundadapter)
	{
		adapter = alarmsoundadapter;
	}

	@Override
	public final void onClick(View view)
	{
		if(view.getTag() != null)
		{
			AlarmSound alarmsound = (AlarmSound)view.getTag();
			if(adapter.playingSound == alarmsound)
			{
				adapter.stopPlaying();
			} else
			{
				adapter.playingSound = alarmsound;
				adapter.player.reset();
				alarmsound.prepareSound(adapter.context, adapter.player);
				adapter.player.start();
				adapter.notifyDataSetChanged();
			}
		}
	}
}
