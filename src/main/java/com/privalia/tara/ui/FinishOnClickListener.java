/*
 * Click listener that closes the given album list activity by calling finish on it when tapped.
 */
package com.privalia.tara.ui;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    final AlbumListActivity activity;

    FinishOnClickListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
