/*
 * Handles a whisper row's check mark. Once the adapter has a listener, it flips the entry's check
 * state and swaps the check-mark image to match without redrawing the list.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.honeyside.R;

final class WhisperCheckClickListener implements View.OnClickListener {
    final WhisperAdapter adapter;
    final int position;
    final WhisperViewHolder holder;

    WhisperCheckClickListener(final WhisperAdapter adapter, final int position, final WhisperViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        if (adapter.listener != null) {
            // The entry index is read from the clicked view's tag set in getView. The range check
            // uses the position captured at binding, and the two match for a freshly bound row.
            final int pos = (Integer)v.getTag();
            if (position >= 0 && adapter.whispers != null && position < adapter.whispers.size()) {
                adapter.whispers.get(pos).getWhisperSeq();
                // Updates the image directly through the captured holder instead of notifying the
                // adapter. Example: a checked entry becomes unchecked and shows
                // btn_view_img_select.
                if (adapter.whispers.get(pos).isCheckState()) {
                    adapter.whispers.get(pos).setCheckState(false);
                    ((com.androidquery.AQuery)adapter.query.id(this.holder.checkBox)).image(R.drawable.btn_view_img_select);
                } else {
                    // An unchecked entry becomes checked and shows btn_view_img_select_live.
                    adapter.whispers.get(pos).setCheckState(true);
                    ((com.androidquery.AQuery)adapter.query.id(this.holder.checkBox)).image(R.drawable.btn_view_img_select_live);
                }
            }
        }
    }
}
