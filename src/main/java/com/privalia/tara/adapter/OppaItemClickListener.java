/*
 * Reports a tap on an oppa image with the row's whisper sequence and name. The listener is called
 * only when it is set and the captured position still lies within the adapter's current items.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.WhisperFolderDetailData;

final class OppaItemClickListener implements View.OnClickListener {

	final OppaListAdapter adapter;
	final int position;
	final WhisperFolderDetailData data;

	OppaItemClickListener(OppaListAdapter adapter, int position, WhisperFolderDetailData data) {
		this.adapter = adapter;
		this.position = position;
		this.data = data; 
	}

	@Override
	public final void onClick(View v) {
		if (adapter.clickListener != null && position >= 0
				&& adapter.items != null && position < adapter.items.size()) {
			adapter.clickListener.onDetailSelected(data.getWhisperSeq(),data.getName());
		}
	}
}
