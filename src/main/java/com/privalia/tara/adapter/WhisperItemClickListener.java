/*
 * Reports a tap on a whisper row with its whisper sequence and type. The tap is ignored unless a
 * listener is set, the captured position lies within the adapter's current items, and the captured
 * entry is non-null.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.WhisperListData;

final class WhisperItemClickListener implements View.OnClickListener {

	final WhisperListAdapter adapter;
	final int position;
	final WhisperListData data;

	WhisperItemClickListener(WhisperListAdapter adapter, int position,
			WhisperListData data) {
		this.adapter = adapter;
		this.position = position;
		this.data = data;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.clickListener != null && position >= 0
				&& adapter.items != null && position < adapter.items.size() && data != null) {
			
				adapter.clickListener.onWhisperSelected(data.getWhisperSeq(),data.getWhisperType());
			
		}
	}
}
