/*
 * Finishes the owning map activity when the bound view is clicked.
 */
package com.privalia.tara.ui;

import android.view.View;

final class MapCloseClickListener2 implements View.OnClickListener {
    final OsmMapActivity activity;

    MapCloseClickListener2(OsmMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
