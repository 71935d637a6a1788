/*
 * Closes the order detail screen from its right-hand footer button, which leads back to the order
 * list.
 */
package com.privalia.tara.store.activity.history;

import android.view.View;

final class ReturnToListClickListener implements View.OnClickListener {

    final StoreHistoryActivity activity;

    ReturnToListClickListener(StoreHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
