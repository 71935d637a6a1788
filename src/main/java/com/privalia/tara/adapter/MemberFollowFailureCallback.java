/*
 * Callback given to follow for a single member; when any result arrives it hides the progress bar
 * of the holder kept by the parent click listener.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.api.callback.Callback;

final class MemberFollowFailureCallback implements Callback {
    final MemberFollowClickListener parent;

    MemberFollowFailureCallback(MemberFollowClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object obj) {
        parent.holder.progressBar.setVisibility(View.GONE);
    }
}
