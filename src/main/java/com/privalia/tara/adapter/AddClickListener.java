/*
 * Forwards a tap on the add-photo page to PhotoActionListener.onAddClicked, doing nothing while no
 * listener is set.
 */
package com.privalia.tara.adapter;

import android.view.View;

/**
 * 사진을 추가하기 위한 리스너입니다.<br>
 */
final class AddClickListener implements View.OnClickListener {
	final ImagePagerAdapter adapter;
	
	AddClickListener(ImagePagerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view) {
		if (adapter.listener != null) adapter.listener.onAddClicked();
	}		
}
