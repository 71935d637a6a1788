/*
 * Handles a click on a translation row's love-you count text. It does the same as the button
 * handler: flip the chosen flag, move the count by one, redraw, and report to the callback.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TranslationData;

final class LoveuCountClickListener2 implements View.OnClickListener {
    final TranslationAdapter adapter;
    final int position;
    final TranslationData translation;

    LoveuCountClickListener2(final TranslationAdapter adapter, final int position, final TranslationData translation) {
        this.adapter = adapter;
        this.position = position;
        this.translation = translation;
    }

    @Override
    public void onClick(final View v) {
        if (position >= 0 && adapter.translations != null && position < adapter.translations.size() && adapter.callback != null) {
            // Example: a chosen row with count 10 becomes unchosen with count 9.
            final boolean state = !this.translation.isLoveuChoose();
            adapter.translations.get(position).setLoveuChoose(state);
            if (state) {
                adapter.translations.get(position).setLoveuCount(this.translation.getLoveuCount() + 1);
            } else {
                adapter.translations.get(position).setLoveuCount(this.translation.getLoveuCount() - 1);
            }
            // The redraw comes before the callback, so the local count shows first.
            adapter.notifyDataSetChanged();
            // Reports the translation sequence, the new state and the row position.
            adapter.callback.onMemberWhisperEvent(this.translation.getTranslateSeq(), state, position);
        }
    }
}
