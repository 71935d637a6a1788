/*
 * Mirrors the store loader's busy state into AlarmStoreActivity.loading, the flag every
 * end-of-list handler checks before paging.
 */
package com.privalia.tara.alarmstore.activity;

final class StoreLoadingListener implements com.privalia.tara.api.BooleanCallback {
    final AlarmStoreActivity activity;

    StoreLoadingListener(AlarmStoreActivity paramAlarmStoreActivity) {
        this.activity = paramAlarmStoreActivity;
    }

    @Override
    public final void onResult(boolean paramBoolean) {
        this.activity.loading = paramBoolean;
    }
}
