/*
 * Mirrors the loader's loading state into the list activity's loading flag, which the load
 * callback also clears after each page.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.LoadingStateListener;

final class LoveUListLoadingCallback implements LoadingStateListener {

    final LoveUListActivity activity;

    LoveUListLoadingCallback(LoveUListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean loading) {
        activity.loading = loading;
    }
}
