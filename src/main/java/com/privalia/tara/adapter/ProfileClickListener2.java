/*
 * Handles a click on a translation row's profile image. It passes the row's member to the
 * callback's onMemberSelected, as long as the captured position is still within the list and a
 * callback is set.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TranslationData;

final class ProfileClickListener2 implements View.OnClickListener {
    final TranslationAdapter adapter;
    final int position;
    final TranslationData translation;

    ProfileClickListener2(final TranslationAdapter adapter, final int position, final TranslationData translation) {
        this.adapter = adapter;
        this.position = position;
        this.translation = translation;
    }

    @Override
    public void onClick(final View v) {
        if (position >= 0 && adapter.translations != null && position < adapter.translations.size() && adapter.callback != null) {
            // The member comes from the translation captured at binding, not from the list.
            adapter.callback.onMemberSelected(this.translation.getMember());
        }
    }
}
