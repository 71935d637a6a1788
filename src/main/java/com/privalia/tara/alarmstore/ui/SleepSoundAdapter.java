/*
 * Binds a list of SleepSound to rows, reusing recycled views and looking up the child views on
 * each bind. One shared MediaPlayer previews a single sound at a time: playingSound names it, and
 * the play button toggles it. Each change calls notifyDataSetChanged so every row redraws its play
 * or stop icon. Checked sounds are matched by sequence and pre-download flag, not by identity.
 */
package com.privalia.tara.alarmstore.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.data.AppContext;

import java.util.ArrayList;

/**
 * Rows of sleep sounds, as AlarmSoundAdapter shows alarm sounds: name, description, price until
 * bought, a download mark for a bought sound not yet on the device, and a preview play button.
 * When selectable, the checked sounds are highlighted.
 */
public final class SleepSoundAdapter extends BaseAdapter implements View.OnClickListener {
	private final ArrayList<SleepSound> sounds;
	/**
	 * Public and replaceable by callers. It is consulted only when selectable is true, and may be
	 * null.
	 */
	public ArrayList<SleepSound> checkedSounds;
	private final boolean selectable;
	private final Context context;
	private final LayoutInflater inflater;
	/**
	 * Shared by every row and reset before each new sound, so only one sound plays at a time.
	 */
	private final MediaPlayer player = new MediaPlayer();
	private SleepSound playingSound;

	public SleepSoundAdapter(Context context, ArrayList<SleepSound> sounds, ArrayList<SleepSound> checkedSounds, boolean selectable) {
		this.context = context;
		this.sounds = sounds;
		this.checkedSounds = checkedSounds;
		this.selectable = selectable;
		this.inflater = LayoutInflater.from(context);
	}

	public final SleepSound findChecked(SleepSound sound) {
		if (selectable && checkedSounds != null) {
			for (SleepSound checked : checkedSounds) {
				// Two sounds match only when both the sequence and isPreDownloaded agree, so a
				// pre-downloaded sound and a store sound with the same sequence stay distinct. The
				// first match in checkedSounds wins.
				if (checked.getSleepSoundSeq() == sound.getSleepSoundSeq() && checked.isPreDownloaded() == sound.isPreDownloaded()) {
					return checked;
				}
			}
		}
		return null;
	}

	public final void stopPlaying() {
		// Does nothing when no sound is playing, so callers can invoke it at any time, for example
		// when leaving the screen.
		if (playingSound != null) {
			player.stop();
			playingSound = null;
			notifyDataSetChanged();
		}
	}

	@Override
	public final void onClick(View view) {
		SleepSound sound = (SleepSound) view.getTag();
		// The tag holds the SleepSound itself, so an identity comparison tells whether the tapped
		// row is the one playing. Tapping that row again stops it.
		if (sound == playingSound) {
			stopPlaying();
		} else {
			playingSound = sound;
			// reset returns the player to idle whatever its state, before prepareSound is handed
			// the player for the new sound.
			player.reset();
			sound.prepareSound(context, player);
			player.start();
			notifyDataSetChanged();
		}
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so no row is ever requested from it.
		return sounds == null ? 0 : sounds.size();
	}

	@Override
	public final Object getItem(int position) {
		return sounds.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids follow positions rather than sounds when the list
		// changes.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// A recycled view is reused as it is and every part below is rebound, which is why
			// each visibility and background is set both ways.
			view = inflater.inflate(R.layout.alarm_sound_list_template, null);
		}
		SleepSound sound = sounds.get(position);
		((TextView) view.findViewById(R.id.textViewName)).setText(sound.getName());
		((TextView) view.findViewById(R.id.textViewDesc)).setText(sound.getDescription());
		((TextView) view.findViewById(R.id.textViewCandy)).setText(String.valueOf(sound.getPoint()));
		ImageButton playButton = (ImageButton) view.findViewById(R.id.buttonPlay);
		playButton.setTag(sound);
		playButton.setOnClickListener(this);
		// Compared by identity with playingSound, so only the row holding that very object shows
		// the stop icon.
		playButton.setBackgroundResource(sound == playingSound ? R.drawable.btn_alarm_sound_stop : R.drawable.btn_alarm_sound_play);
		view.setBackgroundColor(context.getResources().getColor(findChecked(sound) == null ? R.color.transparent : R.color.alarm_sound_selected));
		// The new mark shows only for a new sound that has not been bought.
		view.findViewById(R.id.imageViewNew).setVisibility(sound.isNew() && !sound.isPurchased() ? View.VISIBLE : View.GONE);
		view.findViewById(R.id.priceLayout).setVisibility(sound.isPurchased() ? View.GONE : View.VISIBLE);
		// The download mark needs a bought sound that is not pre-downloaded and has no stored
		// path. For example, purchased, not pre-downloaded and a null path gives VISIBLE; any
		// existing path hides the mark.
		boolean toDownload = sound.isPurchased() && !sound.isPreDownloaded() && AppContext.getContentManger().getSleepSoundPath(sound) == null;
		view.findViewById(R.id.imageViewDownload).setVisibility(toDownload ? View.VISIBLE : View.GONE);
		return view;
	}
}
