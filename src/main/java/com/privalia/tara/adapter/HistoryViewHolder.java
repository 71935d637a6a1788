/*
 * Caches a history row's profile and country flag ImageViews, kept as its view tag.
 */
package com.privalia.tara.adapter;

import android.widget.ImageView;

public final class HistoryViewHolder
{
	ImageView profileImage;
	ImageView countryFlag;
}
