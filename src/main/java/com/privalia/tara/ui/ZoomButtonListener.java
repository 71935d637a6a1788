/*
 * Routes the map's zoom in and zoom out buttons to the activity's zoom methods by view id; clicks
 * on any other view are ignored.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.honeyside.R;

final class ZoomButtonListener implements android.view.View.OnClickListener {
    final GoogleMapActivity activity;

    ZoomButtonListener(GoogleMapActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
        default:
            return;

        case R.id.buttonZoomIn: 
            activity.zoomIn();
            return;

        case R.id.buttonZoomOut: 
            activity.zoomOut();
            break;
        }
    }
}
