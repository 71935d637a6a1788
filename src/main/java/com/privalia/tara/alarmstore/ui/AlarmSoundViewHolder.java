/*
 * Keeps one row's views in package-private fields, which stay null until assigned, together with a
 * reference to its AlarmSoundAdapter. It has no behaviour of its own.
 */
package com.privalia.tara.alarmstore.ui;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one row of AlarmSoundAdapter.
 */
final class AlarmSoundViewHolder {
	final AlarmSoundAdapter adapter;
	TextView nameText;
	TextView descriptionText;
	TextView priceText;
	ImageView newIcon;
	ImageView downloadIcon;
	LinearLayout priceLayout;
	ImageButton playButton;

	AlarmSoundViewHolder(AlarmSoundAdapter adapter) {
		this.adapter = adapter;
	}
}
