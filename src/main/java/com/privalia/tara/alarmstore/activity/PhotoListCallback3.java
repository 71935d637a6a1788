/*
 * Receives one page of photos for AlarmStoreActivity. An empty page sets the photos end mark; any
 * other page is appended to the shared photos list and the pager adapter is refreshed.
 */
package com.privalia.tara.alarmstore.activity;

import com.privalia.tara.alarmstore.model.AlarmPhoto;

import java.util.ArrayList;

final class PhotoListCallback3 implements com.privalia.tara.api.callback.ListCallback<AlarmPhoto> {
    final AlarmStoreActivity activity;

    PhotoListCallback3(AlarmStoreActivity paramAlarmStoreActivity) {
        this.activity = paramAlarmStoreActivity;
    }

    @Override
    public final void onLoaded(ArrayList<AlarmPhoto> paramArrayList) {
        if (paramArrayList.size() <= 0) {
            AlarmStoreActivity.markPhotosEnded(this.activity);
        } else {
            this.activity.photos.addAll(paramArrayList);
            this.activity.pagerAdapter.notifyDataSetChanged();
        }
    }
}
