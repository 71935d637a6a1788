/*
 * Callback that, whatever the result, hides loading, keeps the member location on the activity,
 * then finishes the map screen.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

final class MapSaveCallback implements Callback {
    final GoogleMapActivity activity;

    MapSaveCallback(GoogleMapActivity activity) {
        this.activity = activity;
    }

    public final void onResult(Object result) {
        activity.hideLoading();
        activity.keepMemberLocation();
        activity.finish();
    }
}
