/*
 * Copies the loading state reported by the API layer into the activity's isLoading flag, which the
 * scroll listener checks before it requests another page.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.LoadingStateListener;

final class OppaHistoryRefreshCallback implements LoadingStateListener {
    final OppaHistoryListActivity activity;

    OppaHistoryRefreshCallback(OppaHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean value) {
        activity.isLoading = value;
    }
}
