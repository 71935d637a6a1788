/*
 * Handles a translation row's delete image. It asks the adapter's callback to flip the row's hide
 * flag, passing the member sequence, translation sequence, negated flag and row position.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TranslationData;

final class HideToggleClickListener implements View.OnClickListener {
    final TranslationAdapter adapter;
    final int position;
    final TranslationData translation;

    HideToggleClickListener(final TranslationAdapter adapter, final int position, final TranslationData translation) {
        this.adapter = adapter;
        this.position = position;
        this.translation = translation;
    }

    @Override
    public void onClick(final View v) {
        // Nothing happens if the bound position no longer fits the list or no callback is set. The
        // row data is left for the callback to change.
        if (position >= 0 && adapter.translations != null && position < adapter.translations.size() && adapter.callback != null) {
            adapter.callback.onWhisperReply(this.translation.getMember().getMemberSeq(), this.translation.getTranslateSeq(), !this.translation.isHideChoose(), position);
        }
    }
}
