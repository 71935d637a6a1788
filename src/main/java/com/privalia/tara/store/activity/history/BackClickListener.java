/*
 * Closes the order detail screen when the toolbar's home area is tapped, by finishing the activity
 * it was built with.
 */
package com.privalia.tara.store.activity.history;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final StoreHistoryActivity activity;

    BackClickListener(StoreHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }

}
