/*
 * Sends clicks from the zoom-in and zoom-out buttons, chosen by view id, to the activity's static
 * zoom helpers.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.honeyside.R;

final class MapZoomClickListener implements View.OnClickListener {
    final OsmMapActivity activity;

    MapZoomClickListener(OsmMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from a view with any other id do nothing.
        switch (id) {
            case R.id.buttonZoomIn:
                OsmMapActivity.zoomIn(activity);
                break;
            case R.id.buttonZoomOut:
                OsmMapActivity.zoomOut(activity);
                break;
        }
    }
}
