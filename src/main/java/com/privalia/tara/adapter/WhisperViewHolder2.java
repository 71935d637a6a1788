/*
 * Holds the mail icon and date text views of one whisper row; the adapter keeps it in the row
 * view's tag.
 */
package com.privalia.tara.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class WhisperViewHolder2 {

	final WhisperListAdapter adapter;

	ImageView image;
	TextView text;

	public WhisperViewHolder2(WhisperListAdapter adapter) {
		this.adapter= adapter;
	}
}
