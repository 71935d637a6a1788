/*
 * Caches the views of one cart row, found once when the row is inflated and then reused through
 * the row's tag. The row holds both a company header and a product section, and one of them is
 * shown per item.
 */
package com.privalia.tara.store.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.tara.view.TextWrapView;

final class CartViewHolder {
	RelativeLayout layoutCompany;
	LinearLayout layoutProduct;
	LinearLayout layoutOrder;
	
	TextView companyName;
	TextWrapView productName;
	TextView productContents;
	ImageView productImage;
	Button cartDeleteButton; 
	Button companyDeleteButton;
	Button orderButton;
	final StoreCartAdapter adapter;

	CartViewHolder(final StoreCartAdapter adapter){
		this.adapter = adapter;
	}
}
