/*
 * Click handler that finishes the LoveU list activity whichever view was clicked.
 */
package com.privalia.tara.ui;

import android.view.View;

final class LoveUFinishClickListener implements android.view.View.OnClickListener {
    final LoveUListActivity activity;

    LoveUFinishClickListener(LoveUListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
