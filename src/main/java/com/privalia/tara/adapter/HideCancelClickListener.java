/*
 * Handles the cancel button on a translation row the user has hidden. It checks that the position
 * captured at binding still indexes the adapter's list and that a callback exists. It then asks
 * the callback to undo the hide.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TranslationData;

final class HideCancelClickListener implements View.OnClickListener {
    final TranslationAdapter adapter;
    final int position;
    final TranslationData translation;

    HideCancelClickListener(final TranslationAdapter adapter, final int position, final TranslationData translation) {
        this.adapter = adapter;
        this.position = position;
        this.translation = translation;
    }

    @Override
    public void onClick(final View v) {
        // The position was fixed when the row was bound, and the public list may have changed
        // since then. A stale or missing callback makes the click a no-op.
        if (position >= 0 && adapter.translations != null && position < adapter.translations.size() && adapter.callback != null) {
            // Sends the negated hide flag, so a row hidden now (true) requests false.
            adapter.callback.onWhisperReply(this.translation.getMember().getMemberSeq(), this.translation.getTranslateSeq(), !this.translation.isHideChoose(), position);
        }
    }
}
