/*
 * Handles a whisper row's thumbnail. Once the adapter has a listener, it flips the entry's check
 * state. It updates the row's check-mark image, not the thumbnail.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.honeyside.R;

final class WhisperThumbClickListener implements View.OnClickListener {
    final WhisperAdapter adapter;
    final int position;
    final WhisperViewHolder holder;

    WhisperThumbClickListener(final WhisperAdapter adapter, final int position, final WhisperViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        if (adapter.listener != null) {
            // The index comes from the thumbnail's tag set in getView. The range check uses the
            // position captured at binding.
            final int pos = (Integer)v.getTag();
            if (position >= 0 && adapter.whispers != null && position < adapter.whispers.size()) {
                adapter.whispers.get(pos).getWhisperSeq();
                // Example: an unchecked entry becomes checked and its check mark shows
                // btn_view_img_select_live. The list is not redrawn.
                if (adapter.whispers.get(pos).isCheckState()) {
                    adapter.whispers.get(pos).setCheckState(false);
                    ((com.androidquery.AQuery)adapter.query.id(this.holder.checkBox)).image(R.drawable.btn_view_img_select);
                } else {
                    adapter.whispers.get(pos).setCheckState(true);
                    ((com.androidquery.AQuery)adapter.query.id(this.holder.checkBox)).image(R.drawable.btn_view_img_select_live);
                }
            }
        }
    }
}
