/*
 * Caches the two TextViews of an address search row, kept as its view tag.
 */
package com.privalia.tara.adapter;

import android.widget.TextView;

final class AddressViewHolder
{
	TextView nameView;
	TextView addressView;
}
