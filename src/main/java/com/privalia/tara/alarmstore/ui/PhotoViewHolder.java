/*
 * Per-cell cache of an alarm photo cell's child views, stored as the cell's tag so recycled cells
 * skip lookups.
 */
package com.privalia.tara.alarmstore.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PhotoViewHolder {
	final AlarmPhotoAdapter adapter;
	public PhotoViewHolder(AlarmPhotoAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	ImageView previewImage;
	Button checkButton;
	LinearLayout priceLayout;
	TextView priceText;
	ImageView downloadIcon;
	ImageView newIcon;
	ImageView opacityLayer;
	ImageView selectedIcon;
	/**
	 * Last image bound: a thumbnail URL or the "pre" marker; null until the first bind.
	 */
	String loadedUrl;
}
