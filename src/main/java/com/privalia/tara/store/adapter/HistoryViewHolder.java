/*
 * Keeps one purchase-history row's views, looked up once at inflation and fetched back from the
 * row's tag.
 */
package com.privalia.tara.store.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.privalia.tara.view.TextWrapView;

final class HistoryViewHolder {
	ImageView image;
	TextWrapView productName;
	TextView companyName;
	TextView purchaseText;
	final StoreHistoryAdapter adapter;

	HistoryViewHolder(final StoreHistoryAdapter adapter){
		this.adapter = adapter;
	}
}
