/*
 * Callback given to followAll when the "all" row's check icon is tapped; when any result arrives
 * it hides the progress bar of the holder kept by the parent listener.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.api.callback.Callback;

final class AllFollowFailureCallback implements Callback {
    final AllFollowClickListener parent;

    AllFollowFailureCallback(AllFollowClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object obj) {
        parent.holder.progressBar.setVisibility(View.GONE);
    }

}
