/*
 * Closes the order list screen when the toolbar's home area is tapped, by finishing the activity
 * it was built with.
 */
package com.privalia.tara.store.activity.history;

import android.view.View;

final class ListBackClickListener implements View.OnClickListener {

    final StoreHistoryListActivity activity;

    ListBackClickListener(StoreHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }

}
