/*
 * Row view references for a CandyHistoryAdapter, kept with a link to that adapter; only the
 * two-argument constructor can be reached from the package.
 */
package com.privalia.tara.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ItemHolder {
	final CandyHistoryAdapter owner;
	
	RelativeLayout root;
	
	TextView firstText;
	TextView secondText;
	
	ImageView imageView; 
	
	private ItemHolder(CandyHistoryAdapter owner) {
		this.owner = owner;
	}

	ItemHolder(CandyHistoryAdapter owner, byte unused) {
		this(owner);
	}
}
