/*
 * Click handler that finishes the web activity it belongs to, whichever view was clicked.
 */
package com.privalia.tara.ui;

import android.view.View;

final class LiveReFinishClickListener implements android.view.View.OnClickListener {
    final LiveReWebActivity activity;

    LiveReFinishClickListener(LiveReWebActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
