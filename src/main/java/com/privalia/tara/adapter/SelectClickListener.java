/*
 * Reports a tapped photo page to PhotoActionListener, reading its index from the view tag set by
 * ImagePagerAdapter and ignoring indexes outside the current list.
 */
package com.privalia.tara.adapter;

import android.view.View;

/**
 * 클릭한 아이템 정보를 전달하기 위한 리스너입니다.<br>
 */
final class SelectClickListener implements View.OnClickListener {
	final ImagePagerAdapter adapter;
	
	SelectClickListener(ImagePagerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view) {
		if (adapter.listener != null) {
			int position = Integer.valueOf(view.getTag().toString());
			
			if (position >= 0 && adapter.items != null && position < adapter.items.size()) {
				adapter.listener.onItemSelected(position);
			}
		}
	}
}
