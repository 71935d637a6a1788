/*
 * Caches one row's child views so getView can skip repeated findViewById calls; it is stored as
 * the row view's tag. A row holds both a company section and a product section, and getView shows
 * one while hiding the other.
 */
package com.privalia.tara.store.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.tara.view.CircleImageView;
import com.privalia.tara.view.TextWrapView;

final class CartViewHolder {
	final CartListAdapter adapter;
	Button cartDeleteButton;
	RelativeLayout companyLayout;
	Button companyDeleteButton;
	TextView companyNameText;
	LinearLayout companyTextLayout;
	TextView productContentsText;
	LinearLayout productLayout;
	TextWrapView productNameText;
	CircleImageView productImage;
	LinearLayout productTextLayout;
	LinearLayout orderLayout;
	Button orderButton;
	TextView orderPriceText;

	private CartViewHolder(CartListAdapter adapter) {
		this.adapter = adapter;
	}

	CartViewHolder(CartListAdapter adapter, byte b) {
		this(adapter);
	}
}
