/*
 * Click handler that finishes the map activity whichever view was clicked.
 */
package com.privalia.tara.ui;

import android.view.View;

final class MapCloseClickListener implements android.view.View.OnClickListener {
    final GoogleMapActivity activity;

    MapCloseClickListener(GoogleMapActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
