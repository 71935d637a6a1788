/*
 * Removes the photo whose index is stored in the tapped button's tag, reports that index to
 * PhotoActionListener, then rebuilds the pager; nothing happens without a listener or with an
 * out-of-range index.
 */
package com.privalia.tara.adapter;

import android.view.View;

/**
 * 사진을 삭제하기 위한 리스너입니다.<br>
 */
final class DeleteClickListener implements View.OnClickListener {
	final ImagePagerAdapter adapter;
	
	DeleteClickListener(ImagePagerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view) {
		if (adapter.listener != null) {
			int position = Integer.valueOf(view.getTag().toString()); 
			
			if (position >= 0 && adapter.items != null && position < adapter.items.size()) {
				adapter.items.remove(position);
				
				adapter.listener.onItemDeleted(position);
				
				adapter.notifyDataSetChanged();
			}
		}
	}		
}
