/*
 * Mirrors the loader's busy state into AlarmSoundActivity.loading, which the scroll listener
 * checks before requesting another page.
 */
package com.privalia.tara.alarmstore.activity;

final class AlarmSoundLoadingListener implements com.privalia.tara.api.BooleanCallback {
    final AlarmSoundActivity activity;

    AlarmSoundLoadingListener(AlarmSoundActivity paramAlarmSoundActivity) {
        this.activity = paramAlarmSoundActivity;
    }

    @Override
    public final void onResult(boolean paramBoolean) {
        this.activity.loading = paramBoolean;
    }
}
