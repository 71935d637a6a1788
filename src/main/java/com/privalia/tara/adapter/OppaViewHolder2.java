/*
 * Caches the two image views of one oppa row; the adapter stores it in the row view's tag.
 */
package com.privalia.tara.adapter;

import android.widget.ImageView;

public final class OppaViewHolder2 {

	final OppaListAdapter adapter;
	
	ImageView image;
	ImageView countryImage;

	public OppaViewHolder2(OppaListAdapter adapter) {
		this.adapter= adapter;
	}
}
