/*
 * Holds the mail icon, title and read-count views of one folder row; the adapter keeps it in the
 * row view's tag.
 */
package com.privalia.tara.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class WhisperHoneyViewHolder {

	final WhisperHoneyListAdapter adapter;

	ImageView image;
	TextView title;
	TextView readCountText;

	public WhisperHoneyViewHolder(WhisperHoneyListAdapter adapter) {
		this.adapter= adapter;
	}
}
