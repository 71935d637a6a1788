/*
 * Handles a translation row's love-you button. It flips the row's chosen flag and adjusts its
 * count locally, redraws the list, and then reports the new state to the adapter's callback.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TranslationData;

final class LoveuButtonClickListener implements View.OnClickListener {
    final TranslationAdapter adapter;
    final int position;
    final TranslationData translation;

    LoveuButtonClickListener(final TranslationAdapter adapter, final int position, final TranslationData translation) {
        this.adapter = adapter;
        this.position = position;
        this.translation = translation;
    }

    @Override
    public void onClick(final View v) {
        if (position >= 0 && adapter.translations != null && position < adapter.translations.size() && adapter.callback != null) {
            // The new state is the negation of the captured item's flag. For example, an unchosen
            // row with count 4 becomes chosen with count 5, and a second click returns it to 4.
            final boolean state = !this.translation.isLoveuChoose();
            // Writes through the list entry at this position, which is the item captured when the
            // row was bound.
            adapter.translations.get(position).setLoveuChoose(state);
            if (state) {
                adapter.translations.get(position).setLoveuCount(this.translation.getLoveuCount() + 1);
            } else {
                adapter.translations.get(position).setLoveuCount(this.translation.getLoveuCount() - 1);
            }
            // The list is redrawn before the callback runs, so the new image and count show from
            // local state.
            adapter.notifyDataSetChanged();
            adapter.callback.onMemberWhisperEvent(this.translation.getTranslateSeq(), state, position);
        }
    }
}
