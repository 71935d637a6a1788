/*
 * Click handler that closes the history list screen by finishing its activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class OppaHistoryCloseListener implements View.OnClickListener {
    final OppaHistoryListActivity activity;

    OppaHistoryCloseListener(OppaHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
