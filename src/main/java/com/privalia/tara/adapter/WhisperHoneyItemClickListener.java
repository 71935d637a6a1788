/*
 * Reports a tap on a whisper folder row with its position, folder sequence, folder date and total
 * whisper count. The bounds check runs first, so a position outside the adapter's current items is
 * ignored even when a listener is set.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.WhisperHoneyListData;

final class WhisperHoneyItemClickListener implements View.OnClickListener {

	final WhisperHoneyListAdapter adapter;
	final int position;
	final WhisperHoneyListData data;

	WhisperHoneyItemClickListener(WhisperHoneyListAdapter adapter, int position,
			WhisperHoneyListData data) {
		this.adapter = adapter;
		this.position = position;
		this.data = data;
	}

	@Override
	public final void onClick(View v) {
		if (position >= 0
				&& adapter.items != null && position < adapter.items.size()) {
			
			if (adapter.clickListener != null) {
				adapter.clickListener.onFolderSelected(position, data.getWhisperFolderSeq(), data.getFolderDate(),data.getWhisperTotalCount());
			}
		}
	}
}
