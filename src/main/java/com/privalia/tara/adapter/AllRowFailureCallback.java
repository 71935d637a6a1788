/*
 * Callback given to followAll when the "all" row itself is tapped; on any result it hides the
 * progress bar of the holder stored in the parent listener.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.api.callback.Callback;

final class AllRowFailureCallback implements Callback {
    final AllRowClickListener2 parent;

    AllRowFailureCallback(AllRowClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object obj) {
        parent.holder.progressBar.setVisibility(View.GONE);
    }
}
