/*
 * Caches the views of one purchase-detail row so recycled rows skip findViewById. It is filled
 * once at inflation and stored as the row's tag.
 */
package com.privalia.tara.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.tara.view.TextWrapView;

final class DetailViewHolder {
	RelativeLayout layout;
	ImageView image;
	TextWrapView productName;
	TextView productContents;
	View divider;
	final HistoryDetailAdapter adapter;

	DetailViewHolder(final HistoryDetailAdapter adapter){
		this.adapter = adapter;
	}
}
